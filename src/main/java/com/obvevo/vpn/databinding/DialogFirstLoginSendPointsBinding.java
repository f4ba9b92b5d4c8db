/*
 * Binds the dialog_first_login_send_points layout, whose root is a RelativeLayout, to a button and
 * a text view so callers use typed fields. inflate creates the view tree and hands it to bind.
 * bind looks up btnEnjoyImmediately and then tvPoints, and constructs the binding only if both
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class DialogFirstLoginSendPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnjoyImmediately;

  @NonNull
  public final TextView tvPoints;

  private DialogFirstLoginSendPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEnjoyImmediately, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnEnjoyImmediately = btnEnjoyImmediately;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstLoginSendPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstLoginSendPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, the explicit addView does
    // the attach and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_first_login_send_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstLoginSendPointsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // btnEnjoyImmediately is checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.btnEnjoyImmediately;
      Button btnEnjoyImmediately = ViewBindings.findChildViewById(rootView, id);
      if (btnEnjoyImmediately == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, the type getRoot returns.
      return new DialogFirstLoginSendPointsBinding((RelativeLayout) rootView, btnEnjoyImmediately,
          tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
