/*
 * Binds the activity_tarn_points layout: a LinearLayout root holding a FrameLayout banner
 * container, a RecyclerView and a TextView for a total. bind checks all three ids in declaration
 * order and throws a NullPointerException naming the first absent one. Otherwise the three views
 * become public final fields alongside the root returned by getRoot. Both inflate overloads route
 * through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class ActivityTarnPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvTotalPoints;

  private ActivityTarnPointsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull RecyclerView rcyView,
      @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.rcyView = rcyView;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTarnPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only informs layout params. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tarn_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTarnPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // On any null lookup, break skips the constructor and leaves id set to the missing view's id.
    // For example, with bannerContainer and rcyView found but tvTotalPoints missing, the exception
    // names R.id.tvTotalPoints.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.rcyView;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityTarnPointsBinding((LinearLayout) rootView, bannerContainer, rcyView,
          tvTotalPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
