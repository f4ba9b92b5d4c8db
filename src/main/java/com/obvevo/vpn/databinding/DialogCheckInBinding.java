/*
 * Binds the dialog_check_in layout: a ConstraintLayout holding a button, two LinearLayout
 * containers, seven row views and two TextViews. bind resolves each id in field order. Each row is
 * found as a plain view and passed to CheckInListItemBinding.bind, so every row must contain that
 * row's three child views. The resulting object nests seven row bindings, letting callers reach a
 * row's views as listItemN.tvDay and the like. A failure throws either here, for an id missing
 * from this layout, or inside the row bind, for a child missing from a row.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class DialogCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetIt;

  @NonNull
  public final LinearLayout itemView1;

  @NonNull
  public final LinearLayout itemView2;

  /**
   * Each listItemN wraps a separate row view, so setting text on listItem1.tvDay leaves the other
   * six rows unchanged.
   */
  @NonNull
  public final CheckInListItemBinding listItem1;

  @NonNull
  public final CheckInListItemBinding listItem2;

  @NonNull
  public final CheckInListItemBinding listItem3;

  @NonNull
  public final CheckInListItemBinding listItem4;

  @NonNull
  public final CheckInListItemBinding listItem5;

  @NonNull
  public final CheckInListItemBinding listItem6;

  @NonNull
  public final CheckInListItemBinding listItem7;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetIt,
      @NonNull LinearLayout itemView1, @NonNull LinearLayout itemView2,
      @NonNull CheckInListItemBinding listItem1, @NonNull CheckInListItemBinding listItem2,
      @NonNull CheckInListItemBinding listItem3, @NonNull CheckInListItemBinding listItem4,
      @NonNull CheckInListItemBinding listItem5, @NonNull CheckInListItemBinding listItem6,
      @NonNull CheckInListItemBinding listItem7, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetIt = btnGetIt;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.listItem1 = listItem1;
    this.listItem2 = listItem2;
    this.listItem3 = listItem3;
    this.listItem4 = listItem4;
    this.listItem5 = listItem5;
    this.listItem6 = listItem6;
    this.listItem7 = listItem7;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens once through
    // addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block has one shared exit: any break lands at the throw with id set to the
    // lookup that failed. For example, a missing itemView2 reports R.id.itemView2, and no listItem
    // is searched.
    missingId: {
      id = R.id.btnGetIt;
      Button btnGetIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGetIt == null) {
        break missingId;
      }

      id = R.id.itemView1;
      LinearLayout itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.itemView2;
      LinearLayout itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      // Each row is first found as a View in this layout and then handed to
      // CheckInListItemBinding.bind. The null check must come first so a missing row is reported
      // by its own id here.
      id = R.id.listItem1;
      View listItem1 = ViewBindings.findChildViewById(rootView, id);
      if (listItem1 == null) {
        break missingId;
      }
      // If the row exists but lacks its own children, the NullPointerException comes from the row
      // bind and names the inner id. That exception propagates directly and does not pass through
      // this block's break path.
      CheckInListItemBinding binding_listItem1 = CheckInListItemBinding.bind(listItem1);

      id = R.id.listItem2;
      View listItem2 = ViewBindings.findChildViewById(rootView, id);
      if (listItem2 == null) {
        break missingId;
      }
      CheckInListItemBinding binding_listItem2 = CheckInListItemBinding.bind(listItem2);

      id = R.id.listItem3;
      View listItem3 = ViewBindings.findChildViewById(rootView, id);
      if (listItem3 == null) {
        break missingId;
      }
      CheckInListItemBinding binding_listItem3 = CheckInListItemBinding.bind(listItem3);

      id = R.id.listItem4;
      View listItem4 = ViewBindings.findChildViewById(rootView, id);
      if (listItem4 == null) {
        break missingId;
      }
      CheckInListItemBinding binding_listItem4 = CheckInListItemBinding.bind(listItem4);

      id = R.id.listItem5;
      View listItem5 = ViewBindings.findChildViewById(rootView, id);
      if (listItem5 == null) {
        break missingId;
      }
      CheckInListItemBinding binding_listItem5 = CheckInListItemBinding.bind(listItem5);

      id = R.id.listItem6;
      View listItem6 = ViewBindings.findChildViewById(rootView, id);
      if (listItem6 == null) {
        break missingId;
      }
      CheckInListItemBinding binding_listItem6 = CheckInListItemBinding.bind(listItem6);

      id = R.id.listItem7;
      View listItem7 = ViewBindings.findChildViewById(rootView, id);
      if (listItem7 == null) {
        break missingId;
      }
      CheckInListItemBinding binding_listItem7 = CheckInListItemBinding.bind(listItem7);

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups and seven row binds succeed; the cast requires a
      // ConstraintLayout root.
      return new DialogCheckInBinding((ConstraintLayout) rootView, btnGetIt, itemView1, itemView2,
          binding_listItem1, binding_listItem2, binding_listItem3, binding_listItem4,
          binding_listItem5, binding_listItem6, binding_listItem7, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
