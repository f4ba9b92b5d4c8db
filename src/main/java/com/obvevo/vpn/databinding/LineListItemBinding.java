/*
 * Wraps the line_list_item layout: a RelativeLayout root holding a RadioButton and two TextViews.
 * inflate builds the tree and hands the root to bind, which resolves rbtnSel, tvAddr and tvName in
 * that order. It returns a binding holding all three, or throws naming the first missing one.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class LineListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbtnSel;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvName;

  private LineListItemBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbtnSel,
      @NonNull TextView tvAddr, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbtnSel = rbtnSel;
    this.tvAddr = tvAddr;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to the
    // parent while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup. For example, if rbtnSel is found but tvAddr is not,
      // the break leaves id equal to R.id.tvAddr and tvName is never searched.
      id = R.id.rbtnSel;
      RadioButton rbtnSel = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSel == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LineListItemBinding((RelativeLayout) rootView, rbtnSel, tvAddr, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
