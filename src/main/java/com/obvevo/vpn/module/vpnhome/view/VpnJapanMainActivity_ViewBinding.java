/*
 * Binds the views of VpnJapanMainActivity's layout to that activity's fields and routes clicks on
 * nineteen views to its single onViewClick handler. The two-argument constructor looks each view
 * up by id in the given root and casts it where a typed field needs it. It also keeps every
 * clickable view in a private field of this binding. unbind clears the activity's fields, detaches
 * each click listener and drops the binding's own references before handing off to the base class.
 * Binding must happen before any bound field is read, and unbind may run only once per binding.
 */
package com.obvevo.vpn.module.vpnhome.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;
import com.obvevo.vpn.controller.view.FABProgressCircle;
import com.obvevo.vpn.controller.view.banner.XBanner;
import com.obvevo.vpn.controller.view.simplewaveform.Electrocardiogram;
import com.google.android.gms.ads.AdView;

public class VpnJapanMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. It is set in the constructor and set to null by unbind, and the
     * null also marks that unbinding has already happened.
     */
    private VpnJapanMainActivity target;
    /**
     * Each of these nineteen fields holds a view that got a click listener in the constructor, so
     * unbind can detach the listener even from views the activity keeps no field for.
     */
    private View mainLeftDrawerView;
    private View lineView;
    private View startVpnServerView;
    private View outLoginView;
    private View enterCodesView;
    private View accountView;
    private View touristAccountView;
    private View menuViewButton;
    private View languageMenuView;
    private View shareMenuView;
    private View feedbackMenuView;
    private View settingsMenuView;
    private View proMenuView;
    private View messageMenuView;
    private View codeView;
    private View buyNowView;
    private View payLayoutView;
    private View rateMenuView;
    private View supportView;

    /**
     * Uses the window's decor view as the search root, so ids are resolved across the whole window
     * content. The activity's content view must already be set when this runs, or the required
     * lookups throw.
     */
    @UiThread
    public VpnJapanMainActivity_ViewBinding(VpnJapanMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override // com.obvevo.vpn.base.BaseActivity_ViewBinding
    public void unbind() {
        // Copying target into a local lets the field be nulled first while the activity's fields
        // stay reachable through temp.
        VpnJapanMainActivity temp = this.target;
        // A null target means unbind already ran, so a second call falls through to the
        // IllegalStateException below instead of touching the already-nulled view fields.
        if (temp != null) {
            this.target = null;
            // Nulling the activity's fields drops its references to the views. Any activity code
            // that reads these fields after unbind sees null.
            temp.drawerLayout = null;
            temp.main_left_drawer_layout = null;
            temp.status_view = null;
            temp.statusL_view = null;
            temp.line_view = null;
            temp.mStartVpnServerBtn = null;
            temp.fabProgressCircle = null;
            temp.connect_status = null;
            temp.ping_view = null;
            temp.ip_name = null;
            temp.session_status = null;
            temp.mConnectBodong = null;
            temp.outlogin_bt = null;
            temp.messageCountView = null;
            temp.enter_codes = null;
            temp.country_icon_view = null;
            temp.country_text_view = null;
            temp.account_view = null;
            temp.xbanner = null;
            temp.empty_view = null;
            temp.mAdView = null;
            temp.tuijian_img = null;
            temp.sessionStatusDec = null;
            temp.login_icon = null;
            temp.tourist_accout = null;
            // Listeners are removed before the references are dropped. Each listener captures the
            // activity, so a view that outlives the binding would otherwise still call onViewClick
            // on it.
            this.mainLeftDrawerView.setOnClickListener(null);
            this.mainLeftDrawerView = null;
            this.lineView.setOnClickListener(null);
            this.lineView = null;
            this.startVpnServerView.setOnClickListener(null);
            this.startVpnServerView = null;
            this.outLoginView.setOnClickListener(null);
            this.outLoginView = null;
            this.enterCodesView.setOnClickListener(null);
            this.enterCodesView = null;
            this.accountView.setOnClickListener(null);
            this.accountView = null;
            this.touristAccountView.setOnClickListener(null);
            this.touristAccountView = null;
            this.menuViewButton.setOnClickListener(null);
            this.menuViewButton = null;
            this.languageMenuView.setOnClickListener(null);
            this.languageMenuView = null;
            this.shareMenuView.setOnClickListener(null);
            this.shareMenuView = null;
            this.feedbackMenuView.setOnClickListener(null);
            this.feedbackMenuView = null;
            this.settingsMenuView.setOnClickListener(null);
            this.settingsMenuView = null;
            this.proMenuView.setOnClickListener(null);
            this.proMenuView = null;
            this.messageMenuView.setOnClickListener(null);
            this.messageMenuView = null;
            this.codeView.setOnClickListener(null);
            this.codeView = null;
            this.buyNowView.setOnClickListener(null);
            this.buyNowView = null;
            this.payLayoutView.setOnClickListener(null);
            this.payLayoutView = null;
            this.rateMenuView.setOnClickListener(null);
            this.rateMenuView = null;
            this.supportView.setOnClickListener(null);
            this.supportView = null;
            // The base class clears its own bindings only after this class's references are gone.
            // It is reached only on the first unbind, because a repeat call throws before getting
            // here.
            super.unbind();
            return;
        }
        // Thrown on any call after the first, since target is null by then.
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Binds against an explicit root view. Each findRequiredView call throws if the id is absent
     * from source, and castView throws if the found view is not of the requested type. Both use
     * the quoted description in the error to name the field or method that needed the view.
     */
    @UiThread
    public VpnJapanMainActivity_ViewBinding(final VpnJapanMainActivity target, View source) {
        // The base class binds its own fields from the same root before this class binds the
        // activity-specific ones.
        super(target, source);
        this.target = target;
        target.drawerLayout = Utils.findRequiredViewAsType(source, 2131296449, "field 'drawerLayout'", DrawerLayout.class);
        // A view that is both a field and a click target is first looked up untyped. The same
        // reference can then be cast for the field and kept here for unbind.
        View view = Utils.findRequiredView(source, R.id.main_left_drawer_layout, "field 'main_left_drawer_layout' and method 'onViewClick'");
        target.main_left_drawer_layout = Utils.castView(view, R.id.main_left_drawer_layout, "field 'main_left_drawer_layout'", RelativeLayout.class);
        this.mainLeftDrawerView = view;
        // DebouncingOnClickListener forwards a click to doClick only when no other debounced click
        // is being handled, so a rapid double tap triggers onViewClick once. Its state is shared
        // by all such listeners, so a tap on one view right after a tap on another can also be
        // dropped. Every view here calls the same onViewClick, so the activity must tell them
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // status_view and statusL_view are kept as plain View, so no cast happens and any view
        // type at these ids is accepted. statusL_view is read from the status1_view id.
        target.status_view = Utils.findRequiredView(source, R.id.status_view, "field 'status_view'");
        target.statusL_view = Utils.findRequiredView(source, R.id.status1_view, "field 'statusL_view'");
        View view2 = Utils.findRequiredView(source, R.id.line_view, "field 'line_view' and method 'onViewClick'");
        target.line_view = Utils.castView(view2, R.id.line_view, "field 'line_view'", RelativeLayout.class);
        this.lineView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The connect control is bound as an ImageView. If the layout uses another widget type at
        // this id, castView throws here when the activity is created.
        View view3 = Utils.findRequiredView(source, R.id.start_vpn_server, "field 'mStartVpnServerBtn' and method 'onViewClick'");
        target.mStartVpnServerBtn = Utils.castView(view3, R.id.start_vpn_server, "field 'mStartVpnServerBtn'", ImageView.class);
        this.startVpnServerView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.fabProgressCircle = Utils.findRequiredViewAsType(source, 2131296477, "field 'fabProgressCircle'", FABProgressCircle.class);
        // These display-only views get no listener, so unbind only nulls their fields.
        target.connect_status = Utils.findRequiredViewAsType(source, R.id.connect_status, "field 'connect_status'", TextView.class);
        target.ping_view = Utils.findRequiredViewAsType(source, R.id.ping_number_view, "field 'ping_view'", TextView.class);
        target.ip_name = Utils.findRequiredViewAsType(source, R.id.ip_name, "field 'ip_name'", TextView.class);
        target.session_status = Utils.findRequiredViewAsType(source, R.id.session_status, "field 'session_status'", TextView.class);
        target.mConnectBodong = Utils.findRequiredViewAsType(source, R.id.connect_bodong, "field 'mConnectBodong'", Electrocardiogram.class);
        View view4 = Utils.findRequiredView(source, R.id.outlogin_bt, "field 'outlogin_bt' and method 'onViewClick'");
        target.outlogin_bt = Utils.castView(view4, R.id.outlogin_bt, "field 'outlogin_bt'", TextView.class);
        this.outLoginView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.messageCountView = Utils.findRequiredViewAsType(source, R.id.message_number_count, "field 'messageCountView'", TextView.class);
        // enter_codes is a FrameLayout container. The listener sits on the container, so taps
        // inside it that no child consumes reach onViewClick.
        View view5 = Utils.findRequiredView(source, R.id.enter_codes, "field 'enter_codes' and method 'onViewClick'");
        target.enter_codes = Utils.castView(view5, R.id.enter_codes, "field 'enter_codes'", FrameLayout.class);
        this.enterCodesView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.country_icon_view = Utils.findRequiredViewAsType(source, R.id.country_icon_view, "field 'country_icon_view'", ImageView.class);
        target.country_text_view = Utils.findRequiredViewAsType(source, R.id.country_text_view, "field 'country_text_view'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.account_view, "field 'account_view' and method 'onViewClick'");
        target.account_view = Utils.castView(view6, R.id.account_view, "field 'account_view'", TextView.class);
        this.accountView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The banner and the ad view are only looked up and typed here. This class sets no
        // listener or content on them.
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.tuijian_img = Utils.findRequiredViewAsType(source, R.id.tuijian_img, "field 'tuijian_img'", FrameLayout.class);
        target.sessionStatusDec = Utils.findRequiredViewAsType(source, R.id.session_status_dec, "field 'sessionStatusDec'", TextView.class);
        target.login_icon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'login_icon'", ImageView.class);
        View view7 = Utils.findRequiredView(source, R.id.tourist_accout, "field 'tourist_accout' and method 'onViewClick'");
        target.tourist_accout = Utils.castView(view7, R.id.tourist_accout, "field 'tourist_accout'", TextView.class);
        this.touristAccountView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // From here on, the clickable views have no field in the activity and the description
        // names only the method. The reference stored in this binding is the only one unbind can
        // use to detach the listener.
        View view8 = Utils.findRequiredView(source, R.id.menu_view_bt, "method 'onViewClick'");
        this.menuViewButton = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.language_menu, "method 'onViewClick'");
        this.languageMenuView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.share_menu, "method 'onViewClick'");
        this.shareMenuView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.feedback_menu, "method 'onViewClick'");
        this.feedbackMenuView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.settings_menu, "method 'onViewClick'");
        this.settingsMenuView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.pro_menu, "method 'onViewClick'");
        this.proMenuView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.message_menu, "method 'onViewClick'");
        this.messageMenuView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.code_view, "method 'onViewClick'");
        this.codeView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.buy_now_view, "method 'onViewClick'");
        this.buyNowView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.pay_layout_view, "method 'onViewClick'");
        this.payLayoutView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.rate_menu, "method 'onViewClick'");
        this.rateMenuView = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // This is the last lookup. If any earlier one threw, the constructor never finishes, but
        // listeners attached before the throw stay on their views.
        View view19 = Utils.findRequiredView(source, R.id.support_view, "method 'onViewClick'");
        this.supportView = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }
}
