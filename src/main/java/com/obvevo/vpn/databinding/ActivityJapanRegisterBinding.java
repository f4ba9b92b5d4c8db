/*
 * Gives typed, unchanging access to the views of the activity_japan_register layout: four EditText
 * inputs, the ImageViews and the RelativeLayout and LinearLayout containers around them, and the
 * sendCode and submitView TextViews. Callers get an instance from either inflate method, both of
 * which funnel into bind, or call bind directly on a view they already inflated. bind resolves all
 * seventeen child ids in sequence before constructing anything, so a partly bound object never
 * exists. The first id that cannot be found aborts binding with an exception naming it, and the
 * ids after it are not checked.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

/**
 * Every field is final and assigned only in the private constructor, so a binding never changes
 * which views it points to.
 */
public final class ActivityJapanRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView breakView;

  @NonNull
  public final RelativeLayout disView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final ImageView phoneCodeIcon;

  @NonNull
  public final RelativeLayout phoneCodeLayout;

  @NonNull
  public final EditText phoneCodeView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneView;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final LinearLayout yaoqingCodeLayout;

  @NonNull
  public final EditText yaoqingCodeView;

  /**
   * Private, so bind is the only way to build one. Several parameters share a type (four EditText,
   * five ImageView), so an argument swapped in the call at the end of bind would still compile and
   * bind the wrong view.
   */
  private ActivityJapanRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView breakView, @NonNull RelativeLayout disView,
      @NonNull LinearLayout editLayout, @NonNull ImageView imgBg, @NonNull ImageView ivShowPwd,
      @NonNull ImageView passwordIcon, @NonNull RelativeLayout passwordLayout,
      @NonNull EditText passwordView, @NonNull ImageView phoneCodeIcon,
      @NonNull RelativeLayout phoneCodeLayout, @NonNull EditText phoneCodeView,
      @NonNull LinearLayout phoneLayout, @NonNull EditText phoneView, @NonNull TextView sendCode,
      @NonNull TextView submitView, @NonNull LinearLayout yaoqingCodeLayout,
      @NonNull EditText yaoqingCodeView) {
    this.rootView = rootView;
    this.breakView = breakView;
    this.disView = disView;
    this.editLayout = editLayout;
    this.imgBg = imgBg;
    this.ivShowPwd = ivShowPwd;
    this.passwordIcon = passwordIcon;
    this.passwordLayout = passwordLayout;
    this.passwordView = passwordView;
    this.phoneCodeIcon = phoneCodeIcon;
    this.phoneCodeLayout = phoneCodeLayout;
    this.phoneCodeView = phoneCodeView;
    this.phoneLayout = phoneLayout;
    this.phoneView = phoneView;
    this.sendCode = sendCode;
    this.submitView = submitView;
    this.yaoqingCodeLayout = yaoqingCodeLayout;
    this.yaoqingCodeView = yaoqingCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, typed as RelativeLayout because bind casts it before storing
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityJapanRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and the caller is responsible
    // for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJapanRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; parent only supplies layout params, so passing
    // a parent with attachToParent false still leaves the root detached.
    View root = inflater.inflate(R.layout.activity_japan_register, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJapanRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before searching, so when a break leaves the block, id still holds the
      // id of the view that was not found.
      id = R.id.break_view;
      // If a view with this id exists but is not an ImageView, the implicit cast on assignment
      // throws ClassCastException instead of taking the missing-view path.
      ImageView breakView = ViewBindings.findChildViewById(rootView, id);
      if (breakView == null) {
        break missingId;
      }

      id = R.id.dis_view;
      RelativeLayout disView = ViewBindings.findChildViewById(rootView, id);
      if (disView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivShowPwd;
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.password_icon;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_view;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.phone_code_icon;
      ImageView phoneCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeIcon == null) {
        break missingId;
      }

      id = R.id.phone_code_layout;
      RelativeLayout phoneCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLayout == null) {
        break missingId;
      }

      id = R.id.phone_code_view;
      EditText phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_view;
      EditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.yaoqing_code_layout;
      LinearLayout yaoqingCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (yaoqingCodeLayout == null) {
        break missingId;
      }

      id = R.id.yaoqing_code_view;
      EditText yaoqingCodeView = ViewBindings.findChildViewById(rootView, id);
      if (yaoqingCodeView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityJapanRegisterBinding((RelativeLayout) rootView, breakView, disView,
          editLayout, imgBg, ivShowPwd, passwordIcon, passwordLayout, passwordView, phoneCodeIcon,
          phoneCodeLayout, phoneCodeView, phoneLayout, phoneView, sendCode, submitView,
          yaoqingCodeLayout, yaoqingCodeView);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g.
    // com.obvevo.vpn:id/send_code, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only password_view is absent, the first seven lookups pass, id stays
    // R.id.password_view, and the exception message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
