/*
 * Connects JapanRegisterActivity's annotated fields and click handler to the inflated layout, and
 * later disconnects them. The constructor looks up each required view by id and casts it to the
 * field's type. For send_code, submit_view, img_bg and break_view it also installs a
 * DebouncingOnClickListener that forwards to onViewClick; break_view gets a listener but no field.
 * unbind may run only once: it nulls every field and listener, then lets BaseActivity_ViewBinding
 * release its own bindings.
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

public class JapanRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private JapanRegisterActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View sendCodeView;

  private View submitView;

  private View imgBgView;

  private View breakView;

  @UiThread
  public JapanRegisterActivity_ViewBinding(JapanRegisterActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JapanRegisterActivity_ViewBinding(final JapanRegisterActivity target, View source) {
    // The base binding runs first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with the quoted description when the id is missing or has
    // another type, so a layout mismatch fails at bind time.
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", EditText.class);
    target.password_view = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'password_view'", EditText.class);
    target.phone_code_view = Utils.findRequiredViewAsType(source, R.id.phone_code_view, "field 'phone_code_view'", EditText.class);
    target.yaoqing_code_view = Utils.findRequiredViewAsType(source, R.id.yaoqing_code_view, "field 'yaoqing_code_view'", EditText.class);
    target.password_display = Utils.findRequiredViewAsType(source, R.id.password_display, "field 'password_display'", CheckBox.class);
    View view;
    // Fetched as a plain View first, so the same object can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClick'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_view, "field 'submit_view' and method 'onViewClick'");
    target.submit_view = Utils.castView(view, R.id.submit_view, "field 'submit_view'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'img_bg' and method 'onViewClick'");
    target.img_bg = Utils.castView(view, R.id.img_bg, "field 'img_bg'", ImageView.class);
    imgBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.context_layou = Utils.findRequiredViewAsType(source, R.id.context_layou, "field 'context_layou'", RelativeLayout.class);
    target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
    target.dis_view = Utils.findRequiredViewAsType(source, R.id.dis_view, "field 'dis_view'", RelativeLayout.class);
    // Only the click is bound here; the activity has no break_view field.
    view = Utils.findRequiredView(source, R.id.break_view, "method 'onViewClick'");
    breakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JapanRegisterActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_view = null;
    target.password_view = null;
    target.phone_code_view = null;
    target.yaoqing_code_view = null;
    target.password_display = null;
    target.send_code = null;
    target.submit_view = null;
    target.img_bg = null;
    target.context_layou = null;
    target.edit_layout = null;
    target.dis_view = null;

    // Listeners are removed through the views kept in this class, since the activity's fields are
    // already null.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    imgBgView.setOnClickListener(null);
    imgBgView = null;
    breakView.setOnClickListener(null);
    breakView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
