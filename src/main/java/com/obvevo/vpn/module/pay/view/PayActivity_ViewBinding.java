/*
 * Connects PayActivity's listView and mPaySumit fields to views found under a root view, and
 * clears them again on unbind.
 */
package com.obvevo.vpn.module.pay.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;
import com.obvevo.vpn.controller.view.AdaptiveListView;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required: each fails if the id is absent from the source view or has the
    // wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AdaptiveListView.class);
    target.mPaySumit = Utils.findRequiredViewAsType(source, R.id.pay_sumbit, "field 'mPaySumit'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // The target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mPaySumit = null;

    super.unbind();
  }
}
