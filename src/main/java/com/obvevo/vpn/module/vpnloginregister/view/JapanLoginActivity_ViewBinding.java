/*
 * Binds JapanLoginActivity to its layout: the constructor looks up each required view under the
 * given source, assigns the nine bound fields and attaches a debounced listener to each of the six
 * clickable views, all of which call onViewClick. unbind undoes this, clearing the fields,
 * detaching every listener and then calling the base class. The one-argument constructor uses the
 * window's decor view as the source, so the layout must already be set or the lookups fail.
 */
package com.obvevo.vpn.module.vpnloginregister.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class JapanLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JapanLoginActivity target;

  /**
   * The six clickable views are kept here so unbind can remove the listeners, each of which
   * references the activity.
   */
  private View viewSubmit;

  private View viewImgBg;

  private View viewSignUpLayout;

  private View viewForgotPassword;

  private View viewBreak;

  private View viewVisitorsLogin;

  @UiThread
  public JapanLoginActivity_ViewBinding(JapanLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JapanLoginActivity_ViewBinding(final JapanLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another class throws at bind time, so the activity never holds a
    // null bound field while bound.
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", EditText.class);
    target.password_display = Utils.findRequiredViewAsType(source, R.id.password_display, "field 'password_display'", CheckBox.class);
    target.password_view = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'password_view'", EditText.class);
    // submit_view and img_bg are fields and click targets at once: found as a View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit_view, "field 'submit_view' and method 'onViewClick'");
    target.submit_view = Utils.castView(view, R.id.submit_view, "field 'submit_view'", TextView.class);
    viewSubmit = view;
    // Debounced so a quick double tap on submit does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These views are fields only and get no listener.
    target.sign_up_view = Utils.findRequiredViewAsType(source, R.id.sign_up_view, "field 'sign_up_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'img_bg' and method 'onViewClick'");
    target.img_bg = Utils.castView(view, R.id.img_bg, "field 'img_bg'", ImageView.class);
    viewImgBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.context_layou = Utils.findRequiredViewAsType(source, R.id.context_layou, "field 'context_layou'", RelativeLayout.class);
    target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
    target.dis_view = Utils.findRequiredViewAsType(source, R.id.dis_view, "field 'dis_view'", RelativeLayout.class);
    // These four are click targets only, with no field in the activity; onViewClick tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.sign_up_layout, "method 'onViewClick'");
    viewSignUpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_view, "method 'onViewClick'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.break_view, "method 'onViewClick'");
    viewBreak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitors_login_view, "method 'onViewClick'");
    viewVisitorsLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JapanLoginActivity target = this.target;
    // Unbind works once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first so the activity no longer holds views from the released layout.
    target.phone_view = null;
    target.password_display = null;
    target.password_view = null;
    target.submit_view = null;
    target.sign_up_view = null;
    target.img_bg = null;
    target.context_layou = null;
    target.edit_layout = null;
    target.dis_view = null;

    // Every listener is detached so none of the kept views still reaches the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewImgBg.setOnClickListener(null);
    viewImgBg = null;
    viewSignUpLayout.setOnClickListener(null);
    viewSignUpLayout = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewBreak.setOnClickListener(null);
    viewBreak = null;
    viewVisitorsLogin.setOnClickListener(null);
    viewVisitorsLogin = null;

    // The base binding is unbound last, after this class has released its own views.
    super.unbind();
  }
}
