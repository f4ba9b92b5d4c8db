/*
 * Binds the dialog_insufficient_points layout, rooted in a ConstraintLayout, to five child views:
 * a FrameLayout, two ImageViews and two TextViews. inflate passes the new tree to bind, which
 * fetches each view by id in field order. The binding is built through the private constructor
 * only after all five are found. The first id missing from the tree stops the lookups and is
 * reported in a NullPointerException.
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

public final class DialogInsufficientPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnGetFreePoints;

  @NonNull
  public final ImageView ivClose;

  /**
   * Must be an ImageView in the layout, since bind assigns its lookup result to this type.
   */
  @NonNull
  public final ImageView ivGoin;

  @NonNull
  public final TextView tvTakeAnotherRoute;

  @NonNull
  public final TextView tvTitle;

  private DialogInsufficientPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnGetFreePoints, @NonNull ImageView ivClose, @NonNull ImageView ivGoin,
      @NonNull TextView tvTakeAnotherRoute, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetFreePoints = btnGetFreePoints;
    this.ivClose = ivClose;
    this.ivGoin = ivGoin;
    this.tvTakeAnotherRoute = tvTakeAnotherRoute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when asked for, happens by addView on
    // the next lines, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_insufficient_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientPointsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each null check breaks out with id still set to that lookup's id, which the code after the
    // block turns into a name.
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

      id = R.id.ivGoin;
      ImageView ivGoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoin == null) {
        break missingId;
      }

      id = R.id.tvTakeAnotherRoute;
      TextView tvTakeAnotherRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAnotherRoute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInsufficientPointsBinding((ConstraintLayout) rootView, btnGetFreePoints,
          ivClose, ivGoin, tvTakeAnotherRoute, tvTitle);
    }
    // getResourceName turns the integer id into a readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
