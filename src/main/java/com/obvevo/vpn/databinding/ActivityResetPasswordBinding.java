/*
 * Binds the reset-password layout to typed fields for its submit button and its two password
 * inputs. The inflate overloads load activity_reset_password and pass the root to bind. bind
 * resolves the three children in order and throws on the first one missing, so a returned instance
 * always has all three set.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editPwdAgain;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editPwd, @NonNull EditText editPwdAgain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editPwd = editPwd;
    this.editPwdAgain = editPwdAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout itself and not
    // the parent; attaching is then done with addView only when asked.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The checks run btnSubmit, editPwd, then editPwdAgain, and only the first missing ID is
    // reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.editPwdAgain;
      EditText editPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (editPwdAgain == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnSubmit, editPwd,
          editPwdAgain);
    }
    // This point is reached only through a break, so id is the absent view's ID, which is resolved
    // to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
