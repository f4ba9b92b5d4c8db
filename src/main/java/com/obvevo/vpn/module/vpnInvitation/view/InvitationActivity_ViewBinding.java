/*
 * Butter Knife binding that fills the two view fields of InvitationActivity from its layout and
 * clears them again. The single-argument constructor searches the window's decor view. unbind
 * nulls this class's fields before the base class clears its own, and it refuses a second call.
 */
package com.obvevo.vpn.module.vpnInvitation.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;
import com.obvevo.vpn.controller.view.AdaptiveListView;
import com.obvevo.vpn.controller.view.pulltorefresh.library.PullToRefreshScrollView;

public class InvitationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvitationActivity activity;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    super(target, source);

    this.activity = target;

    // Throws if the id is absent from the layout or the view is not of the given type, and the
    // message names the field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", AdaptiveListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'mScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.activity;
    // Throws on a second unbind, because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mListView = null;
    target.mScrollView = null;

    super.unbind();
  }
}
