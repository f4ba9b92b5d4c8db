/*
 * Connects JapanForgotCodeActivity to its layout: the constructor fills the activity's bound
 * fields from views found under the given source and routes clicks on the send and submit buttons
 * to onViewClick, and unbind clears the fields and both listeners. The one-argument form searches
 * the window's decor view, so the layout must already be set.
 */
package com.obvevo.vpn.module.vpnloginregister.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class JapanForgotCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JapanForgotCodeActivity target;

  /**
   * Clickable views kept for unbind, which must remove their listeners because each one references
   * the activity.
   */
  private View viewSendCode;

  private View viewSubmit;

  @UiThread
  public JapanForgotCodeActivity_ViewBinding(JapanForgotCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JapanForgotCodeActivity_ViewBinding(final JapanForgotCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", EditText.class);
    target.phone_code_view = Utils.findRequiredViewAsType(source, R.id.phone_code_view, "field 'phone_code_view'", EditText.class);
    // send_code is both a bound field and a click target, so it is found once as a plain View,
    // cast to TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClick'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    viewSendCode = view;
    // Both buttons call the same onViewClick, which tells them apart by view id; debouncing keeps
    // a double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_view, "method 'onViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JapanForgotCodeActivity target = this.target;
    // Unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_view = null;
    target.phone_code_view = null;
    target.send_code = null;

    // Listeners are detached after the fields are cleared, then the base class unbinds last.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
