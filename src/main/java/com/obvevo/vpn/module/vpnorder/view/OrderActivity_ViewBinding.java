/*
 * Binds OrderActivity's list and refresh views by id once the base binding has run, and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.obvevo.vpn.module.vpnorder.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;
import com.obvevo.vpn.controller.view.AdaptiveListView;
import com.obvevo.vpn.controller.view.pulltorefresh.library.PullToRefreshScrollView;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", AdaptiveListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'mScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mScrollView = null;

    super.unbind();
  }
}
