/*
 * Binds one row of the dialog_line_list_item layout, a ConstraintLayout root holding two
 * ImageViews and a TextView, to typed fields. inflate hands the new row to bind. bind looks up
 * ivLineIcon, ivSel and tvLineName in that order and builds the binding only if all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class DialogLineListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLineIcon;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvLineName;

  /**
   * Called only by bind once all three views are found, so the fields are set once and are never
   * null.
   */
  private DialogLineListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLineIcon, @NonNull ImageView ivSel, @NonNull TextView tvLineName) {
    this.rootView = rootView;
    this.ivLineIcon = ivLineIcon;
    this.ivSel = ivSel;
    this.tvLineName = tvLineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching here gives callers a row with layout params for its
    // container and lets them decide when to attach it.
    View root = inflater.inflate(R.layout.dialog_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLineListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // If ivSel and tvLineName are both absent, only ivSel is named, since lookups stop at the
    // first null.
    missingId: {
      id = R.id.ivLineIcon;
      ImageView ivLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLineIcon == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvLineName;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      // Requires the row root to be a ConstraintLayout; any other root type fails this cast.
      return new DialogLineListItemBinding((ConstraintLayout) rootView, ivLineIcon, ivSel,
          tvLineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
