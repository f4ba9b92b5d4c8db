/*
 * Binds the views of a WebViewActivity to its fields and connects the no-network button to
 * onSettings, then undoes both in unbind. The constructor looks up each required view inside the
 * given source view, which defaults to the activity's window decor view. It keeps the button so
 * that unbind can remove its listener. unbind is meant to run once after construction; a second
 * call throws because the target has already been cleared.
 */
package com.obvevo.vpn.module.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity target;
    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View noNetworkButton;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity activity, View source) {
        super(activity, source);
        this.target = activity;
        activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        activity.nprb = Utils.findRequiredViewAsType(source, R.id.nprb, "field 'nprb'", ProgressBar.class);
        activity.rl_notice_nac = Utils.findRequiredViewAsType(source, R.id.rl_notice_nac, "field 'rl_notice_nac'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.no_network_btn, "method 'onSettings'");
        this.noNetworkButton = view;
        // ButterKnife's debouncing listener collapses rapid repeated clicks into one call to
        // onSettings.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onSettings();
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first sends any later unbind call into the IllegalStateException
            // branch.
            this.target = null;
            target.webview = null;
            target.nprb = null;
            target.rl_notice_nac = null;
            this.noNetworkButton.setOnClickListener(null);
            this.noNetworkButton = null;
            super.unbind();
        }
    }
}
