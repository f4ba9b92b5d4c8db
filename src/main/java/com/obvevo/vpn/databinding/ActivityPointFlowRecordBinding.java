/*
 * Binds activity_point_flow_record: a FrameLayout root with a SmartRefreshLayout, its
 * ClassicsHeader, a RecyclerView for the list and an empty-state TextView. The two inflate
 * overloads differ only in whether a parent is given. Both end in bind, which resolves the four
 * children in order and throws on the first one it cannot find. A binding that is returned
 * therefore has every field non-null, and getRoot gives the same FrameLayout that was passed to
 * bind.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_point_flow_record: the views its screen uses, under a FrameLayout root.
 */
public final class ActivityPointFlowRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsHeader headView;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmptyView;

  private ActivityPointFlowRecordBinding(@NonNull FrameLayout rootView, @NonNull ClassicsHeader headView, @NonNull RecyclerView rcyView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.headView = headView;
    this.rcyView = rcyView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointFlowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that bind receives this layout's root rather than the
    // parent. attachToParent then adds that root to the parent.
    View root = inflater.inflate(R.layout.activity_point_flow_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointFlowRecordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run headView, rcyView, smartRefreshLayout, tvEmptyView. A layout missing both
    // rcyView and tvEmptyView reports only rcyView. Changing the order changes which id the error
    // names.
    missingId: {
      id = R.id.headView;
      ClassicsHeader headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rcyView;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast fails with ClassCastException if the
      // root view is not a FrameLayout.
      return new ActivityPointFlowRecordBinding((FrameLayout) rootView, headView, rcyView, smartRefreshLayout, tvEmptyView);
    }
    // id still holds the value from the lookup that broke out, so the resource name here is the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
