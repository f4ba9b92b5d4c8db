/*
 * Holds the views of R.layout.activity_aboutus and builds itself from an inflated tree. inflate
 * always inflates without attaching, adds the root to parent itself when asked, and then hands the
 * tree to bind. bind looks up five ids in a fixed order. It either returns a binding holding all
 * of them or throws, naming the first id it could not find.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout jumpTelegram;

  @NonNull
  public final RelativeLayout lianxiView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final RelativeLayout updataLayout;

  @NonNull
  public final TextView versionView;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ActivityAboutusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout jumpTelegram,
      @NonNull RelativeLayout lianxiView,
      @NonNull TextView tvAppName,
      @NonNull RelativeLayout updataLayout,
      @NonNull TextView versionView) {
    this.rootView = rootView;
    this.jumpTelegram = jumpTelegram;
    this.lianxiView = lianxiView;
    this.tvAppName = tvAppName;
    this.updataLayout = updataLayout;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent without being
    // added to it. When attachToParent is true, parent must be non-null, because it is
    // dereferenced next.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.jump_telegram;
      // Searches the root's descendants, not the root itself, and returns null when the id is
      // absent.
      RelativeLayout jumpTelegram = ViewBindings.findChildViewById(rootView, id);
      if (jumpTelegram == null) {
        break missingId;
      }

      id = R.id.lianxi_view;
      RelativeLayout lianxiView = ViewBindings.findChildViewById(rootView, id);
      if (lianxiView == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.updata_layout;
      RelativeLayout updataLayout = ViewBindings.findChildViewById(rootView, id);
      if (updataLayout == null) {
        break missingId;
      }

      id = R.id.versionView;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      return new ActivityAboutusBinding((LinearLayout) rootView, jumpTelegram, lianxiView, tvAppName, updataLayout, versionView);
    }
    // Example: if lianxi_view is absent, id still holds R.id.lianxi_view here, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
