/*
 * Binds WelcomeActivity's package-private view fields. The constructor looks up each required view
 * by id under a root view and assigns it to the activity, and unbind sets every field back to null
 * once. The target reference serves as the "still bound" marker between the two calls.
 */
package com.obvevo.vpn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.vpn.controller.view.banner.XBanner;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.mBtnEnter = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtnEnter'", Button.class);
    // mGuideView is a plain View, so no type check is needed.
    target.mGuideView = Utils.findRequiredView(source, R.id.guide_view, "field 'mGuideView'");
    target.yingdao1_icon1 = Utils.findRequiredViewAsType(source, R.id.yingdao1_icon1, "field 'yingdao1_icon1'", ImageView.class);
    target.yingdao1_icon2 = Utils.findRequiredViewAsType(source, R.id.yingdao1_icon2, "field 'yingdao1_icon2'", ImageView.class);
    target.yingdao1_icon3 = Utils.findRequiredViewAsType(source, R.id.yingdao1_icon3, "field 'yingdao1_icon3'", ImageView.class);
    target.yingdao2_icon1 = Utils.findRequiredViewAsType(source, R.id.yingdao2_icon1, "field 'yingdao2_icon1'", ImageView.class);
    target.yingdao2_icon2 = Utils.findRequiredViewAsType(source, R.id.yingdao2_icon2, "field 'yingdao2_icon2'", ImageView.class);
    target.yingdao2_icon3 = Utils.findRequiredViewAsType(source, R.id.yingdao2_icon3, "field 'yingdao2_icon3'", ImageView.class);
    target.yingdao3_icon1 = Utils.findRequiredViewAsType(source, R.id.yingdao3_icon1, "field 'yingdao3_icon1'", ImageView.class);
    target.yingdao3_icon2 = Utils.findRequiredViewAsType(source, R.id.yingdao3_icon2, "field 'yingdao3_icon2'", ImageView.class);
    target.yingdao3_icon3 = Utils.findRequiredViewAsType(source, R.id.yingdao3_icon3, "field 'yingdao3_icon3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before the fields, so the activity reference is dropped even though
    // the fields are nulled afterwards.
    this.target = null;

    target.mXBanner = null;
    target.mBtnEnter = null;
    target.mGuideView = null;
    target.yingdao1_icon1 = null;
    target.yingdao1_icon2 = null;
    target.yingdao1_icon3 = null;
    target.yingdao2_icon1 = null;
    target.yingdao2_icon2 = null;
    target.yingdao2_icon3 = null;
    target.yingdao3_icon1 = null;
    target.yingdao3_icon2 = null;
    target.yingdao3_icon3 = null;
  }
}
