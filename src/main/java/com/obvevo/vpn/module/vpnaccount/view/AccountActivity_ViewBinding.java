/*
 * Butter Knife binding for AccountActivity. It fills the two TextView fields and sends clicks on
 * change_name_view to onViewClick. It keeps that view in a field so unbind can remove the click
 * listener before dropping the reference. The single-argument constructor searches the window's
 * decor view.
 */
package com.obvevo.vpn.module.vpnaccount.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountActivity activity;

  private View changeNameView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.name_view = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'name_view'", TextView.class);
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.change_name_view, "method 'onViewClick'");
    changeNameView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so repeated taps do
    // not stack several name dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.activity;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.name_view = null;
    target.phone_view = null;

    // The listener holds the activity, so it is detached before the view reference is dropped.
    changeNameView.setOnClickListener(null);
    changeNameView = null;

    super.unbind();
  }
}
