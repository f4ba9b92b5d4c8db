/*
 * Wraps the views of the activity_start_guide layout in one object. inflate turns the layout
 * resource into a view tree, and bind then looks up the single ViewPager child by id. bind fails
 * fast if that child is absent; otherwise the result exposes the root FrameLayout and the pager as
 * fields. Callers that already hold an inflated root can call bind directly.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obvevo.vpn.R;

public final class ActivityStartGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityStartGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params and the adding happens below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_start_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStartGuideBinding((FrameLayout) rootView, viewpager);
    }
    // Turns the id recorded before the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
