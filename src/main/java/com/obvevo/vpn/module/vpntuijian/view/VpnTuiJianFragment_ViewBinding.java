/*
 * Assigns the fragment's three view fields by id under its root view; each lookup throws if the id
 * is missing or the view has the wrong type. unbind clears the fields, and a second call throws
 * because target is nulled on the first call.
 */
package com.obvevo.vpn.module.vpntuijian.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;

public class VpnTuiJianFragment_ViewBinding implements Unbinder {
  private VpnTuiJianFragment target;

  @UiThread
  public VpnTuiJianFragment_ViewBinding(VpnTuiJianFragment target, View source) {
    this.target = target;

    target.yam_text = Utils.findRequiredViewAsType(source, R.id.yam_text, "field 'yam_text'", TextView.class);
    target.qcode_view = Utils.findRequiredViewAsType(source, R.id.qcode_view, "field 'qcode_view'", ImageView.class);
    target.url_text = Utils.findRequiredViewAsType(source, R.id.url_text, "field 'url_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VpnTuiJianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail fast at the check above.
    this.target = null;

    target.yam_text = null;
    target.qcode_view = null;
    target.url_text = null;
  }
}
