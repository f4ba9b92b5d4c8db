/*
 * Wraps the layout_start_view1 layout, whose root is a RelativeLayout holding a FrameLayout, an
 * ImageView and a TextView. inflate creates the tree and passes its root to bind, which checks
 * that each of the three children exists before building the binding. A missing child ends in a
 * NullPointerException that names it.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class LayoutStartView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivBgView;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final TextView tvHighSpeed;

  private LayoutStartView1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivBgView, @NonNull ImageView ivRocket, @NonNull TextView tvHighSpeed) {
    this.rootView = rootView;
    this.ivBgView = ivBgView;
    this.ivRocket = ivRocket;
    this.tvHighSpeed = tvHighSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the inflater returns the layout root itself. The
    // caller's attachToParent flag is honoured by addView below.
    View root = inflater.inflate(R.layout.layout_start_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartView1Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // Lookups run ivBgView, then ivRocket, then tvHighSpeed, and only the first absent id is
      // reported. For example, with both ivRocket and tvHighSpeed absent, the message names
      // ivRocket.
      id = R.id.ivBgView;
      FrameLayout ivBgView = ViewBindings.findChildViewById(rootView, id);
      if (ivBgView == null) {
        break missingId;
      }

      id = R.id.ivRocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.tvHighSpeed;
      TextView tvHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSpeed == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root; a different view type throws
      // ClassCastException from this cast.
      return new LayoutStartView1Binding((RelativeLayout) rootView, ivBgView, ivRocket,
          tvHighSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
