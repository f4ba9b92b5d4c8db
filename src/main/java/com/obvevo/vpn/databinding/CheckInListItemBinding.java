/*
 * Binds one check_in_list_item row: a LinearLayout root with a FrameLayout and two TextViews, all
 * found by id. bind works on a standalone inflation and also on a row view already inflated inside
 * another layout. DialogCheckInBinding uses it that way for each of its seven items, so the same
 * lookups and missing-id failure apply there.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class CheckInListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout jfParentView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvJiFen;

  private CheckInListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout jfParentView, @NonNull TextView tvDay, @NonNull TextView tvJiFen) {
    this.rootView = rootView;
    this.jfParentView = jfParentView;
    this.tvDay = tvDay;
    this.tvJiFen = tvJiFen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the parent is used only for layout params
    // during inflation.
    View root = inflater.inflate(R.layout.check_in_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run jfParentView, tvDay, tvJiFen, and the first null breaks out with id naming that
    // view. For example, a row lacking tvDay throws for R.id.tvDay without checking tvJiFen.
    missingId: {
      id = R.id.jfParentView;
      FrameLayout jfParentView = ViewBindings.findChildViewById(rootView, id);
      if (jfParentView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvJiFen;
      TextView tvJiFen = ViewBindings.findChildViewById(rootView, id);
      if (tvJiFen == null) {
        break missingId;
      }

      // When reached from DialogCheckInBinding, the row's top view must be a LinearLayout or this
      // cast throws ClassCastException.
      return new CheckInListItemBinding((LinearLayout) rootView, jfParentView, tvDay, tvJiFen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
