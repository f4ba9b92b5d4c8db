/*
 * Connects JanpanForgotActivity to its layout: the constructor looks up each required view by id
 * under the given source, stores it in the activity's fields and routes submit clicks to
 * onViewClick, and unbind reverses all of this. The one-argument constructor searches the window's
 * decor view, so the layout must already be set.
 */
package com.obvevo.vpn.module.vpnloginregister.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class JanpanForgotActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JanpanForgotActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View viewSubmit;

  @UiThread
  public JanpanForgotActivity_ViewBinding(JanpanForgotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JanpanForgotActivity_ViewBinding(final JanpanForgotActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has another class, rather
    // than leaving a null field.
    target.password_display = Utils.findRequiredViewAsType(source, R.id.password_display, "field 'password_display'", CheckBox.class);
    target.queren_password_display = Utils.findRequiredViewAsType(source, R.id.queren_password_display, "field 'queren_password_display'", CheckBox.class);
    target.password_view = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'password_view'", EditText.class);
    target.queren_password_view = Utils.findRequiredViewAsType(source, R.id.queren_password_view, "field 'queren_password_view'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_view, "method 'onViewClick'");
    viewSubmit = view;
    // Debounced so a quick double tap on submit does not send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JanpanForgotActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password_display = null;
    target.queren_password_display = null;
    target.password_view = null;
    target.queren_password_view = null;

    // The listener is removed because it captures the activity through target.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
