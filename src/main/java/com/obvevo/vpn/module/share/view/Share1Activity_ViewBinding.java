/*
 * Wires Share1Activity's views to its fields and sends clicks on back, copy and share to onClicked
 * through debouncing listeners. The clickable views are kept in private fields so unbind can
 * detach their listeners. Bindings can be cleared once only.
 */
package com.obvevo.vpn.module.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class Share1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private Share1Activity target;

  private View backView;

  private View copeView;

  private View shareButton;

  @UiThread
  public Share1Activity_ViewBinding(Share1Activity target) {
    // With only the activity given, the search root is the window's decor view, so every view in
    // the activity is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Share1Activity_ViewBinding(final Share1Activity target, View source) {
    // The base bindings are set up first; unbind reverses the order and calls super last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of the wrong type, and the quoted text
    // names the field in that error.
    target.code_name = Utils.findRequiredViewAsType(source, R.id.code_name, "field 'code_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onClicked'");
    target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageView.class);
    // Kept only so unbind can remove the listener later.
    backView = view;
    // The debouncing listener drops rapid repeat taps. Each accepted tap reaches onClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cope_view, "field 'cope_view' and method 'onClicked'");
    target.cope_view = Utils.castView(view, R.id.cope_view, "field 'cope_view'", TextView.class);
    copeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.dec_view = Utils.findRequiredViewAsType(source, R.id.dec_view, "field 'dec_view'", TextView.class);
    target.day_view = Utils.findRequiredViewAsType(source, R.id.day_view, "field 'day_view'", TextView.class);
    // share_bt has no field in the activity; it only gets a listener, so shareButton exists solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.share_bt, "method 'onClicked'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Share1Activity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_name = null;
    target.back_view = null;
    target.cope_view = null;
    target.title_layout = null;
    target.dec_view = null;
    target.day_view = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer hold a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    copeView.setOnClickListener(null);
    copeView = null;
    shareButton.setOnClickListener(null);
    shareButton = null;

    super.unbind();
  }
}
