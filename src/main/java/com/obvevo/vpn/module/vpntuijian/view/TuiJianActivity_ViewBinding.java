/*
 * Connects TuiJianActivity's view fields to the views in its layout and sends clicks on five views
 * to onViewClick. Each required view is looked up by id, and a missing id throws with the quoted
 * field or method name in the message. unbind reverses the work, and it may be called only once.
 */
package com.obvevo.vpn.module.vpntuijian.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class TuiJianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TuiJianActivity target;

  /**
   * These views are kept so unbind can remove their listeners, including guize_view, which has no
   * field on the activity.
   */
  private View viewIndex1;

  private View viewIndex2;

  private View viewIndex3;

  private View viewYqmBt;

  private View viewGuize;

  @UiThread
  public TuiJianActivity_ViewBinding(TuiJianActivity target) {
    // Searches from the window's decor view, so the binding covers everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiJianActivity_ViewBinding(final TuiJianActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    target.tuijian_content = Utils.findRequiredViewAsType(source, R.id.tuijian_content, "field 'tuijian_content'", RelativeLayout.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.index_view1, "field 'index_view1' and method 'onViewClick'");
    target.index_view1 = view;
    viewIndex1 = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_view2, "field 'index_view2' and method 'onViewClick'");
    target.index_view2 = view;
    viewIndex2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_view3, "field 'index_view3' and method 'onViewClick'");
    target.index_view3 = view;
    viewIndex3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqm_bt, "field 'yqm_bt' and method 'onViewClick'");
    // Looked up as a plain View for the click listener, then cast for the TextView field; the cast
    // throws if the view has a different type.
    target.yqm_bt = Utils.castView(view, R.id.yqm_bt, "field 'yqm_bt'", TextView.class);
    viewYqmBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only a click target, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.guize_view, "method 'onViewClick'");
    viewGuize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuiJianActivity target = this.target;
    // Clearing target first makes a second unbind hit this exception instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuijian_content = null;
    target.view_page = null;
    target.index_view1 = null;
    target.index_view2 = null;
    target.index_view3 = null;
    target.yqm_bt = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewIndex1.setOnClickListener(null);
    viewIndex1 = null;
    viewIndex2.setOnClickListener(null);
    viewIndex2 = null;
    viewIndex3.setOnClickListener(null);
    viewIndex3 = null;
    viewYqmBt.setOnClickListener(null);
    viewYqmBt = null;
    viewGuize.setOnClickListener(null);
    viewGuize = null;

    // The base class is unbound last, after this class's own references are gone.
    super.unbind();
  }
}
