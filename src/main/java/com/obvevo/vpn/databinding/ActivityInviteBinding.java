/*
 * Wraps the invite screen's layout so callers get its RecyclerView and three TextViews as typed
 * fields instead of repeated lookups. Both inflate methods end in bind, which finds every required
 * child by id in a fixed order and throws on the first absent one, so an instance only exists once
 * all four are found.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvAskCode;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvInviteRewardTotal;

  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyView,
      @NonNull TextView tvAskCode, @NonNull TextView tvInviteNum,
      @NonNull TextView tvInviteRewardTotal) {
    this.rootView = rootView;
    this.rcyView = rcyView;
    this.tvAskCode = tvAskCode;
    this.tvInviteNum = tvInviteNum;
    this.tvInviteRewardTotal = tvInviteRewardTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only lets the inflater build
    // layout params for the root, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcyView;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tvAskCode;
      TextView tvAskCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAskCode == null) {
        break missingId;
      }

      id = R.id.tvInviteNum;
      TextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tvInviteRewardTotal;
      TextView tvInviteRewardTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRewardTotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ActivityInviteBinding((LinearLayout) rootView, rcyView, tvAskCode, tvInviteNum,
          tvInviteRewardTotal);
    }
    // Reached only by a break, with id left at the failed lookup: if tvInviteNum is absent, the
    // first two lookups pass, id stays R.id.tvInviteNum, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
