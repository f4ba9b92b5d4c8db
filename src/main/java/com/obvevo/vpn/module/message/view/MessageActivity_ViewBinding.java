/*
 * Binds MessageActivity's refreshLayout, listView and empty_view fields to views found by id under
 * a root view, using the window's decor view when no root is given. unbind clears those fields.
 * The base binding is set up first on bind and torn down last on unbind.
 */
package com.obvevo.vpn.module.message.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity activity;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);

    this.activity = target;

    // The required lookups throw if an id is absent or, for the typed form, if the view has the
    // wrong class. The quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    MessageActivity target = this.activity;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.refreshLayout = null;
    target.listView = null;
    target.empty_view = null;

    super.unbind();
  }
}
