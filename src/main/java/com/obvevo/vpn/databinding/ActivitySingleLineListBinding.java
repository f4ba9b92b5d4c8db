/*
 * Binds the single-line list layout to typed fields for a banner ad container, a list and an
 * empty-state text view. The inflate overloads load activity_single_line_list and pass the root to
 * bind. bind resolves the three IDs in order and throws on the first one missing, so an instance
 * always has every field set.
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

public final class ActivitySingleLineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySingleLineListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdContainer, @NonNull RecyclerView rcyView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.rcyView = rcyView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleLineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root stays the layout's own LinearLayout;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_single_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleLineListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is looked up first, so if it is absent the error names banner_ad_container
      // and the list and text view are not checked.
      id = R.id.banner_ad_container;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.rcyView;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivitySingleLineListBinding((LinearLayout) rootView, bannerAdContainer, rcyView,
          tvEmpty);
    }
    // For example, if only tvEmpty is missing, id holds R.id.tvEmpty and the message ends with its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
