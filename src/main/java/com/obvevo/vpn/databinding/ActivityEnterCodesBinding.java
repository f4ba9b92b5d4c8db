/*
 * Finds btnOk, editCode and ivClean under the inflated activity_enter_codes root and keeps them as
 * final fields. bind checks the three ids in that order and throws a NullPointerException naming
 * the first one that is absent. A returned binding therefore never holds a null view.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

/**
 * Binds activity_enter_codes: the views its screen uses, under a LinearLayout root.
 */
public final class ActivityEnterCodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView ivClean;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private ActivityEnterCodesBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk, @NonNull EditText editCode, @NonNull ImageView ivClean) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editCode = editCode;
    this.ivClean = ivClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_enter_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterCodesBinding bind(@NonNull View rootView) {
    // Holds the latest id tried; the throw below reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.ivClean;
      // Example: if ivClean is absent, btnOk and editCode were found but are dropped when the
      // block is left.
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      return new ActivityEnterCodesBinding((LinearLayout) rootView, btnOk, editCode, ivClean);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
