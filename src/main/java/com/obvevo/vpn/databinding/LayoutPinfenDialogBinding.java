/*
 * Wraps the layout_pinfen_dialog layout, a FrameLayout holding a close ImageView, a content
 * TextView and five numbered ImageViews. Both inflate overloads end in bind, which resolves each
 * child by id in a fixed order. It either returns a binding with all seven child references or
 * throws, naming the first id not found. The fields are final, so a binding always points at the
 * views of the one tree it was built from.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class LayoutPinfenDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView xxView1;

  @NonNull
  public final ImageView xxView2;

  @NonNull
  public final ImageView xxView3;

  @NonNull
  public final ImageView xxView4;

  @NonNull
  public final ImageView xxView5;

  private LayoutPinfenDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull ImageView xxView1, @NonNull ImageView xxView2,
      @NonNull ImageView xxView3, @NonNull ImageView xxView4, @NonNull ImageView xxView5) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.xxView1 = xxView1;
    this.xxView2 = xxView2;
    this.xxView3 = xxView3;
    this.xxView4 = xxView4;
    this.xxView5 = xxView5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinfenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinfenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pinfen_dialog, parent, false);
    // attachToParent true needs a non-null parent. addView runs after inflation, so the root still
    // reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinfenDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // The labeled block gives one exit for all seven checks. For example, if ivClose and tvContent
    // are found but xx_view1 is not, id still holds R.id.xx_view1 at the break and the message
    // names that entry.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.xx_view1;
      ImageView xxView1 = ViewBindings.findChildViewById(rootView, id);
      if (xxView1 == null) {
        break missingId;
      }

      id = R.id.xx_view2;
      ImageView xxView2 = ViewBindings.findChildViewById(rootView, id);
      if (xxView2 == null) {
        break missingId;
      }

      id = R.id.xx_view3;
      ImageView xxView3 = ViewBindings.findChildViewById(rootView, id);
      if (xxView3 == null) {
        break missingId;
      }

      id = R.id.xx_view4;
      ImageView xxView4 = ViewBindings.findChildViewById(rootView, id);
      if (xxView4 == null) {
        break missingId;
      }

      id = R.id.xx_view5;
      ImageView xxView5 = ViewBindings.findChildViewById(rootView, id);
      if (xxView5 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutPinfenDialogBinding((FrameLayout) rootView, ivClose, tvContent, xxView1,
          xxView2, xxView3, xxView4, xxView5);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
