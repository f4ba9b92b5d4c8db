/*
 * Binds activity_point_package, whose only required child is a RecyclerView under a LinearLayout
 * root. inflate builds the view and always routes through bind. bind either wraps the root and the
 * list or throws a NullPointerException naming R.id.rcyView. With one child, the labeled block has
 * a single exit point.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

/**
 * Binds activity_point_package: the views its screen uses, under a LinearLayout root.
 */
public final class ActivityPointPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  private ActivityPointPackageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyView) {
    this.rootView = rootView;
    this.rcyView = rcyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params still come from parent. addView below then
    // does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_point_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointPackageBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup follows the same break-to-throw pattern as the larger bindings, so adding
    // a view means adding one more lookup-and-break step inside this block.
    missingId: {
      id = R.id.rcyView;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      return new ActivityPointPackageBinding((LinearLayout) rootView, rcyView);
    }
    // Reached only when rcyView is missing, so id here is always R.id.rcyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
