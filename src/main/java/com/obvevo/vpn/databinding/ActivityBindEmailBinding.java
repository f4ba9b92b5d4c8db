/*
 * Gives typed access to the seven views of the bind-email screen: two buttons, four text inputs
 * and a TextView, under a LinearLayout root. The two inflate overloads both end in bind, which is
 * also the entry point for a tree that is already inflated. bind fills its locals one id at a time
 * and builds the binding only when every one was found. A missing id leaves through the labeled
 * block to the throw.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

/**
 * Binding for R.layout.activity_bind_email, in the shape of the generated classes.
 */
public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editPwdAgain;

  @NonNull
  public final TextView tvHaveAccount;

  /**
   * Takes views that bind has already found and type-checked; the constructor itself checks
   * nothing.
   */
  private ActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendCode, @NonNull Button btnSubmit, @NonNull EditText editCode, @NonNull EditText editEmail, @NonNull EditText editPwd, @NonNull EditText editPwdAgain, @NonNull TextView tvHaveAccount) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.editPwd = editPwd;
    this.editPwdAgain = editPwdAgain;
    this.tvHaveAccount = tvHaveAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no layout params come from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps over the return to the line that builds the error, with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.btnSendCode;
      // The generic result is cast at this assignment, so a view of another class under this id
      // throws ClassCastException instead of giving null.
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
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

      // Example: if only tvHaveAccount is absent, six lookups succeed and the message names
      // tvHaveAccount.
      id = R.id.tvHaveAccount;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityBindEmailBinding((LinearLayout) rootView, btnSendCode, btnSubmit, editCode, editEmail, editPwd, editPwdAgain, tvHaveAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
