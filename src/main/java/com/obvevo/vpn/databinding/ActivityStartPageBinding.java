/*
 * Binds the activity_start_page layout. bind searches the root for seven child views in a fixed
 * order: two plain index views, two images, a FrameLayout, a TextView and a ViewPager. It stops at
 * the first one not found and throws with that view's resource name. Only when all seven are found
 * does it build the object, whose public final fields hold direct references and whose getRoot
 * returns the RelativeLayout root. Both inflate overloads feed a freshly inflated tree into the
 * same bind.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obvevo.vpn.R;

public final class ActivityStartPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so no widget-specific methods are reachable without a cast.
   */
  @NonNull
  public final View indexView1;

  @NonNull
  public final View indexView2;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivStartView;

  @NonNull
  public final FrameLayout nextView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager viewpager;

  private ActivityStartPageBinding(@NonNull RelativeLayout rootView, @NonNull View indexView1,
      @NonNull View indexView2, @NonNull ImageView ivNext, @NonNull ImageView ivStartView,
      @NonNull FrameLayout nextView, @NonNull TextView tvStart, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indexView1 = indexView1;
    this.indexView2 = indexView2;
    this.ivNext = ivNext;
    this.ivStartView = ivStartView;
    this.nextView = nextView;
    this.tvStart = tvStart;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params during inflation, and the root is added at
    // most once, by the explicit addView. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break in this labeled block jumps past the constructor call to the throw below, with id
    // still holding the id whose lookup returned null. For example, if indexView1 and indexView2
    // are found but ivNext is not, id is R.id.ivNext and the message names that resource.
    missingId: {
      id = R.id.indexView1;
      View indexView1 = ViewBindings.findChildViewById(rootView, id);
      if (indexView1 == null) {
        break missingId;
      }

      id = R.id.indexView2;
      View indexView2 = ViewBindings.findChildViewById(rootView, id);
      if (indexView2 == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivStartView;
      ImageView ivStartView = ViewBindings.findChildViewById(rootView, id);
      if (ivStartView == null) {
        break missingId;
      }

      id = R.id.nextView;
      FrameLayout nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be one; any other root type throws
      // ClassCastException.
      return new ActivityStartPageBinding((RelativeLayout) rootView, indexView1, indexView2, ivNext,
          ivStartView, nextView, tvStart, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
