/*
 * Gives typed access to the activity_rate_other layout: a RelativeLayout root holding a back
 * image, a title bar with its text, two text inputs and a submit text view. The inflate overloads
 * load the layout and hand its root to bind. bind checks the seven child IDs in declaration order
 * and builds the binding only if every one resolves, so callers can use each field without a null
 * check.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class ActivityRateOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RelativeLayout layoutView;

  @NonNull
  public final EditText selectViewDecEdit;

  @NonNull
  public final EditText selectViewEmailEdit;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleView;

  private ActivityRateOtherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backView,
      @NonNull RelativeLayout layoutView, @NonNull EditText selectViewDecEdit,
      @NonNull EditText selectViewEmailEdit, @NonNull TextView submitView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.layoutView = layoutView;
    this.selectViewDecEdit = selectViewDecEdit;
    this.selectViewEmailEdit = selectViewEmailEdit;
    this.submitView = submitView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the root comes back detached and
    // its layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rate_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateOtherBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, and a null result jumps past the return to
    // the error path with that ID still set.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.layout_view;
      RelativeLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.select_view_dec_edit;
      EditText selectViewDecEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectViewDecEdit == null) {
        break missingId;
      }

      id = R.id.select_view_email_edit;
      EditText selectViewEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectViewEmailEdit == null) {
        break missingId;
      }

      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, or ClassCastException is
      // thrown after all lookups pass.
      return new ActivityRateOtherBinding((RelativeLayout) rootView, backView, layoutView,
          selectViewDecEdit, selectViewEmailEdit, submitView, titleLayout, titleView);
    }
    // getResourceName turns the int ID into its package-qualified name. For example, if
    // select_view_email_edit is absent, id still holds R.id.select_view_email_edit, and the
    // message ends with its id/select_view_email_edit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
