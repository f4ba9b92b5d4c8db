/*
 * Gives typed access to seven child views of the dialog_insufficient_points2 layout, whose root is
 * a ConstraintLayout. inflate builds the tree and passes it to bind. bind resolves
 * btnGetFreePoints, ivClose, tvAnotherRoute, tvShare, tvTips, tvTitle and tvTryConnect one by one,
 * and returns a new binding only when all seven are present. A failed lookup ends the sequence and
 * becomes a NullPointerException naming that view, so no instance ever holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class DialogInsufficientPoints2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the layout element with this id must be a FrameLayout or a subclass;
   * a view of another type would fail with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final FrameLayout btnGetFreePoints;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAnotherRoute;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryConnect;

  private DialogInsufficientPoints2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnGetFreePoints, @NonNull ImageView ivClose,
      @NonNull TextView tvAnotherRoute, @NonNull TextView tvShare, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTryConnect) {
    this.rootView = rootView;
    this.btnGetFreePoints = btnGetFreePoints;
    this.ivClose = ivClose;
    this.tvAnotherRoute = tvAnotherRoute;
    this.tvShare = tvShare;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTryConnect = tvTryConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientPoints2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientPoints2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent before bind sees it.
    View root = inflater.inflate(R.layout.dialog_insufficient_points2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientPoints2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Order matters only for reporting: if tvShare and tvTips are both missing, the message names
    // tvShare.
    missingId: {
      id = R.id.btnGetFreePoints;
      FrameLayout btnGetFreePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFreePoints == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAnotherRoute;
      TextView tvAnotherRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherRoute == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryConnect;
      TextView tvTryConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvTryConnect == null) {
        break missingId;
      }

      // All seven locals are non-null at this point; the root is cast to ConstraintLayout to match
      // getRoot.
      return new DialogInsufficientPoints2Binding((ConstraintLayout) rootView, btnGetFreePoints,
          ivClose, tvAnotherRoute, tvShare, tvTips, tvTitle, tvTryConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
