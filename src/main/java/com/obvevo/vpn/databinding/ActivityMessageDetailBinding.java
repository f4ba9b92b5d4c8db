/*
 * Binds the three TextViews of R.layout.activity_message_detail, namely contextView, timeView and
 * titleView, under a LinearLayout root. bind resolves them from context_view through title_view.
 * The first absent id ends the labeled block and is reported in a NullPointerException. The
 * private constructor runs only when all three views exist.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

/**
 * Final class with final fields, so a binding never changes which views it holds.
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contextView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contextView,
      @NonNull TextView timeView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root itself; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.context_view;
      // Searches below the root only, so a view whose id is on the root itself would not be found.
      TextView contextView = ViewBindings.findChildViewById(rootView, id);
      if (contextView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityMessageDetailBinding((LinearLayout) rootView, contextView, timeView, titleView);
    }
    // Example: with time_view absent, id is R.id.time_view here, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
