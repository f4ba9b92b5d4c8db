/*
 * Fills the dialog's two TextView fields by finding each id in a source view and casting it to
 * TextView; the one-argument form searches the window's decor view. unbind nulls both fields and
 * its target, so a repeated call throws IllegalStateException.
 */
package com.obvevo.vpn.controller.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.manager_info = Utils.findRequiredViewAsType(source, R.id.manager_info, "field 'manager_info'", TextView.class);
    target.confirm_copy = Utils.findRequiredViewAsType(source, R.id.confirm_copy, "field 'confirm_copy'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind trips the null check.
    this.target = null;

    target.manager_info = null;
    target.confirm_copy = null;
  }
}
