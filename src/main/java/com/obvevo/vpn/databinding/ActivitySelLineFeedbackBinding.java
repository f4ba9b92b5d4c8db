/*
 * Binds the line-feedback layout to typed fields: a submit button, a comment input, a line icon
 * and name, a selectable line row and a list. The inflate overloads load
 * activity_sel_line_feedback and hand the root to bind. bind looks up the six child IDs in
 * declaration order and builds the binding only if every one is found. Otherwise it throws, naming
 * the first absent ID.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class ActivitySelLineFeedbackBinding implements ViewBinding {
  /**
   * This is the LinearLayout root that bind casts to and that getRoot returns unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ImageView ivLineIcon;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final RelativeLayout selLineView;

  @NonNull
  public final TextView tvLineName;

  private ActivitySelLineFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editComment, @NonNull ImageView ivLineIcon,
      @NonNull RecyclerView rcyView, @NonNull RelativeLayout selLineView,
      @NonNull TextView tvLineName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editComment = editComment;
    this.ivLineIcon = ivLineIcon;
    this.rcyView = rcyView;
    this.selLineView = selLineView;
    this.tvLineName = tvLineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelLineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelLineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout and not the
    // parent, and addView attaches it only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sel_line_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelLineFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out at once with id still set to that view's ID, so later
    // lookups never run.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.ivLineIcon;
      ImageView ivLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLineIcon == null) {
        break missingId;
      }

      id = R.id.rcyView;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.selLineView;
      RelativeLayout selLineView = ViewBindings.findChildViewById(rootView, id);
      if (selLineView == null) {
        break missingId;
      }

      id = R.id.tvLineName;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is some other view
      // type.
      return new ActivitySelLineFeedbackBinding((LinearLayout) rootView, btnSubmit, editComment,
          ivLineIcon, rcyView, selLineView, tvLineName);
    }
    // For example, if selLineView is missing, the four earlier lookups succeed, id holds
    // R.id.selLineView, and the message ends with its resolved name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
