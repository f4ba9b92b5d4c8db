/*
 * Binds the activity_settings_japan layout, a RelativeLayout root with a single RecyclerView.
 * inflate loads the layout and passes the root to bind, which looks up the list by ID and returns
 * the binding, or throws with the missing ID's name.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class ActivitySettingsJapanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  private ActivitySettingsJapanBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcyView) {
    this.rootView = rootView;
    this.rcyView = rcyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsJapanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsJapanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_japan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsJapanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is searched for beneath the root, so a root that is itself the RecyclerView would
      // not match.
      id = R.id.rcyView;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySettingsJapanBinding((RelativeLayout) rootView, rcyView);
    }
    // Only one lookup exists, so id here is always R.id.rcyView, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
