/*
 * Binds activity_notify_detial: a LinearLayout root holding a FrameLayout container and a title
 * TextView. inflate creates the tree and hands it to bind. bind checks containerView first and
 * then tvTitle. It either returns a complete binding or throws naming the first missing view, so a
 * binding never holds a null field.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class ActivityNotifyDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final TextView tvTitle;

  private ActivityNotifyDetialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same tree as attaching directly,
    // while still letting bind see the layout's own root. A null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_notify_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyDetialBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only containerView is reported, because the checks stop at the
    // first failure.
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNotifyDetialBinding((LinearLayout) rootView, containerView, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
