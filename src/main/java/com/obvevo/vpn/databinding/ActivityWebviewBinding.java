/*
 * Binds the activity_webview layout, whose root FrameLayout is itself the content view. bind
 * performs no child lookups, so rootView and contentView reference the same object. A root of
 * another type fails with ClassCastException at the cast rather than with a missing-view message.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvevo.vpn.R;

import java.util.Objects;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the name rootView, before any
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // No search is made; the root itself serves as the content container.
    FrameLayout contentView = (FrameLayout) rootView;

    return new ActivityWebviewBinding((FrameLayout) rootView, contentView);
  }
}
