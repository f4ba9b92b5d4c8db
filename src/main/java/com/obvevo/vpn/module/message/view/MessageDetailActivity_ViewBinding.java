/*
 * Binds MessageDetailActivity's title_view, context_view and time_view fields to TextViews found
 * by id under a root view, defaulting to the window's decor view. unbind nulls those fields and
 * then releases the base binding.
 */
package com.obvevo.vpn.module.message.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class MessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageDetailActivity activity;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    super(target, source);

    this.activity = target;

    // Each lookup throws if the id is missing or is not a TextView. The quoted text names the
    // field in that error.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
    target.context_view = Utils.findRequiredViewAsType(source, R.id.context_view, "field 'context_view'", TextView.class);
    target.time_view = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'time_view'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.activity;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.title_view = null;
    target.context_view = null;
    target.time_view = null;

    super.unbind();
  }
}
