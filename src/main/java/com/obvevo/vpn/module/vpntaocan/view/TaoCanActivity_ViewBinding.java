/*
 * Fills TaoCanActivity's plan container field by id once the base binding has run, and nulls it on
 * unbind. With only the activity, the view is looked up in its window's decor view. A missing
 * view, or one that is not a LinearLayout, makes the lookup throw.
 */
package com.obvevo.vpn.module.vpntaocan.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class TaoCanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaoCanActivity target;

  @UiThread
  public TaoCanActivity_ViewBinding(TaoCanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoCanActivity_ViewBinding(TaoCanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mScrollContextLayout = Utils.findRequiredViewAsType(source, R.id.scroll_context_layout, "field 'mScrollContextLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaoCanActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollContextLayout = null;

    super.unbind();
  }
}
