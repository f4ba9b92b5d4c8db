/*
 * Binds activity_points_description: a LinearLayout root and the tvPointsCount TextView. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind returns a binding
 * holding both views or throws with the missing view's resource name. rootView stays private and
 * is reached through getRoot.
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
 * Binds activity_points_description: the views its screen uses, under a LinearLayout root.
 */
public final class ActivityPointsDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPointsCount;

  private ActivityPointsDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPointsCount) {
    this.rootView = rootView;
    this.tvPointsCount = tvPointsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params here; attaching is done separately by addView.
    // This keeps the returned root the layout's own root.
    View root = inflater.inflate(R.layout.activity_points_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when tvPointsCount is absent, skipping the constructor call.
    missingId: {
      id = R.id.tvPointsCount;
      TextView tvPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsCount == null) {
        break missingId;
      }

      return new ActivityPointsDescriptionBinding((LinearLayout) rootView, tvPointsCount);
    }
    // Only the throw path reaches this point. It reports R.id.tvPointsCount by name, and it cannot
    // return a binding with a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
