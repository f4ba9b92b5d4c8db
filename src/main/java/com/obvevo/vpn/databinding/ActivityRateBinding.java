/*
 * Gives the rate screen typed access to its submit button, two text inputs, list, star view and
 * two text views, so callers need not look each one up by ID. Either inflate overload loads
 * activity_rate and passes the root to bind. bind resolves the seven child IDs in a fixed order
 * and builds the instance only when all of them are found. A missing child ends with an exception
 * that names it, so every public field is non-null once an instance exists.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;
import com.yx.librarybase.view.StarView;

public final class ActivityRateBinding implements ViewBinding {
  /**
   * This is the layout root, typed as LinearLayout because bind casts the given view to that type,
   * and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editYourIssue;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final StarView startView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYourEvaluation;

  private ActivityRateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editEmail, @NonNull EditText editYourIssue,
      @NonNull RecyclerView rcyView, @NonNull StarView startView, @NonNull TextView tvTips,
      @NonNull TextView tvYourEvaluation) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editEmail = editEmail;
    this.editYourIssue = editYourIssue;
    this.rcyView = rcyView;
    this.startView = startView;
    this.tvTips = tvTips;
    this.tvYourEvaluation = tvYourEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout parameters resolve, but it is not
    // attached here, since attaching through the inflater would return the parent and not the root
    // that bind needs. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so breaking out of this block leaves
    // id naming the first absent child, and the children after it are never checked.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editYourIssue;
      EditText editYourIssue = ViewBindings.findChildViewById(rootView, id);
      if (editYourIssue == null) {
        break missingId;
      }

      id = R.id.rcyView;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.startView;
      StarView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvYourEvaluation;
      TextView tvYourEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvYourEvaluation == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so any other root type throws
      // ClassCastException even when all seven children exist.
      return new ActivityRateBinding((LinearLayout) rootView, btnSubmit, editEmail, editYourIssue,
          rcyView, startView, tvTips, tvYourEvaluation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
