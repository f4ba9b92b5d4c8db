/*
 * Exposes the eight views of the login layout through final fields, under a LinearLayout root.
 * inflate builds the tree from R.layout.activity_login and hands it to bind. bind walks the ids
 * from bindEmailView to tvSignUp, keeping the current id so that an absent view ends in a
 * NullPointerException naming it. Only a complete set of views reaches the constructor.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

/**
 * Binding for R.layout.activity_login, in the shape of the generated classes.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindEmailView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPwd;

  /**
   * Typed as TextView. bind assigns the found view to this type, so a view of any other class
   * under R.id.ivBack throws ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private; the only path in is bind, so every field is non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bindEmailView, @NonNull EditText editEmail, @NonNull EditText editPwd, @NonNull TextView ivBack, @NonNull ImageView ivShowPwd, @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.bindEmailView = bindEmailView;
    this.editEmail = editEmail;
    this.editPwd = editPwd;
    this.ivBack = ivBack;
    this.ivShowPwd = ivShowPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, then attaches by hand. This keeps
    // the returned root as the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the return and falls through to the throw below.
    missingId: {
      id = R.id.bindEmailView;
      LinearLayout bindEmailView = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailView == null) {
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

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShowPwd;
      // ImageView here, unlike ivBack above; each lookup's type comes from its local declaration.
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Example: a layout missing only tvSignUp passes seven lookups and then throws, naming
      // tvSignUp.
      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, bindEmailView, editEmail, editPwd, ivBack, ivShowPwd, tvForgetPwd, tvLogin, tvSignUp);
    }
    // The name includes the package and type, so the message reads like a full resource reference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
