/*
 * Wraps the layout_start_view2 layout: a RelativeLayout root with a background FrameLayout, four
 * ImageViews and a TextView. Both inflate overloads funnel into bind, which finds each of the six
 * children by id in declaration order and stores them in final public fields, so callers read
 * views straight off the binding. If any child is absent, bind stops at that one and throws,
 * naming it, so a partly filled binding is never returned.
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

import com.obvevo.vpn.R;

public final class LayoutStartView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivBgView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivIns;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutuBe;

  @NonNull
  public final TextView tvUnlockContent;

  private LayoutStartView2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivBgView, @NonNull ImageView ivFacebook, @NonNull ImageView ivIns,
      @NonNull ImageView ivTwitter, @NonNull ImageView ivYoutuBe,
      @NonNull TextView tvUnlockContent) {
    this.rootView = rootView;
    this.ivBgView = ivBgView;
    this.ivFacebook = ivFacebook;
    this.ivIns = ivIns;
    this.ivTwitter = ivTwitter;
    this.ivYoutuBe = ivYoutuBe;
    this.tvUnlockContent = tvUnlockContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartView2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_start_view2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartView2Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup so the shared error path knows which view failed. For
      // example, with ivIns absent, the break leaves id equal to R.id.ivIns and the later steps
      // are skipped.
      id = R.id.ivBgView;
      FrameLayout ivBgView = ViewBindings.findChildViewById(rootView, id);
      if (ivBgView == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivIns;
      ImageView ivIns = ViewBindings.findChildViewById(rootView, id);
      if (ivIns == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivYoutuBe;
      ImageView ivYoutuBe = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutuBe == null) {
        break missingId;
      }

      id = R.id.tvUnlockContent;
      TextView tvUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockContent == null) {
        break missingId;
      }

      return new LayoutStartView2Binding((RelativeLayout) rootView, ivBgView, ivFacebook, ivIns,
          ivTwitter, ivYoutuBe, tvUnlockContent);
    }
    // getResourceName yields the full package:type/entry name for the id, which the exception
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
