/*
 * Wraps the menu_left_drawer layout, a RelativeLayout root holding sign-in and sign-out Buttons, a
 * FrameLayout, a LinearLayout, an ImageView, a RecyclerView and a TextView. Inflation always ends
 * in bind, which resolves the seven children by id one after another and keeps them in final
 * public fields. A binding therefore exists only when every child was found; otherwise bind throws
 * a NullPointerException carrying the resource name of the first missing id.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class MenuLeftDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final FrameLayout btnView;

  @NonNull
  public final LinearLayout headView;

  @NonNull
  public final ImageView ivHeadView;

  @NonNull
  public final RecyclerView rcyMenuView;

  @NonNull
  public final TextView tvName;

  private MenuLeftDrawerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button btnSignOut, @NonNull FrameLayout btnView, @NonNull LinearLayout headView,
      @NonNull ImageView ivHeadView, @NonNull RecyclerView rcyMenuView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignOut = btnSignOut;
    this.btnView = btnView;
    this.headView = headView;
    this.ivHeadView = ivHeadView;
    this.rcyMenuView = rcyMenuView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root gets no container layout params, and the
    // caller can add it to a view group later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_left_drawer, parent, false);
    // addView on parent assumes it is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLeftDrawerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // Order matters only for the error. With headView and tvName both absent, the break happens
      // at headView, so the message names headView and the checks after it never run.
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.btnView;
      FrameLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.headView;
      LinearLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivHeadView;
      ImageView ivHeadView = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadView == null) {
        break missingId;
      }

      id = R.id.rcyMenuView;
      RecyclerView rcyMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rcyMenuView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a RelativeLayout; the constructor just stores
      // what bind found.
      return new MenuLeftDrawerBinding((RelativeLayout) rootView, btnSignIn, btnSignOut, btnView,
          headView, ivHeadView, rcyMenuView, tvName);
    }
    // Reached only through a break, so id here is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
