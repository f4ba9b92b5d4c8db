/*
 * Wraps the dialog_give_away_points layout, with a FrameLayout root, in typed references to its
 * button, close icon and two text views. The flow is inflate, then bind, then the private
 * constructor. bind checks btnGetIt, ivClose, tvPoints and tvRemainTimeTips in that order. It
 * throws at the first one absent, with that view's resource name in the message.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class DialogGiveAwayPointsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGetIt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRemainTimeTips;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private DialogGiveAwayPointsBinding(@NonNull FrameLayout rootView, @NonNull Button btnGetIt,
      @NonNull ImageView ivClose, @NonNull TextView tvPoints, @NonNull TextView tvRemainTimeTips) {
    this.rootView = rootView;
    this.btnGetIt = btnGetIt;
    this.ivClose = ivClose;
    this.tvPoints = tvPoints;
    this.tvRemainTimeTips = tvRemainTimeTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveAwayPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveAwayPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_give_away_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveAwayPointsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that
    // failed.
    missingId: {
      id = R.id.btnGetIt;
      Button btnGetIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGetIt == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvRemainTimeTips;
      TextView tvRemainTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimeTips == null) {
        break missingId;
      }

      // A FrameLayout root is required; this cast is the only check on the root's type.
      return new DialogGiveAwayPointsBinding((FrameLayout) rootView, btnGetIt, ivClose, tvPoints,
          tvRemainTimeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
