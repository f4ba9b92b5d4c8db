/*
 * Fills the dialog's three TextView fields by finding each id in a source view and casting it to
 * TextView. The one-argument constructor searches the dialog window's decor view. unbind nulls
 * those fields and drops its own target, so calling it a second time throws IllegalStateException.
 */
package com.obvevo.vpn.controller.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;

public class CancelConfirmDialog_ViewBinding implements Unbinder {
    private CancelConfirmDialog target;

    @UiThread
    public CancelConfirmDialog_ViewBinding(CancelConfirmDialog target) {
        // Uses the whole window's decor view as the search root for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelConfirmDialog_ViewBinding(CancelConfirmDialog target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a TextView, so a layout mismatch fails at
        // binding time.
        target.manager_info = Utils.findRequiredViewAsType(source, R.id.manager_info, "field 'manager_info'", TextView.class);
        target.cancel_bt = Utils.findRequiredViewAsType(source, R.id.cancel_bt, "field 'cancel_bt'", TextView.class);
        target.confirm_copy = Utils.findRequiredViewAsType(source, R.id.confirm_copy, "field 'confirm_copy'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CancelConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeat call hits the null check and throws.
        this.target = null;

        target.manager_info = null;
        target.cancel_bt = null;
        target.confirm_copy = null;
    }
}
