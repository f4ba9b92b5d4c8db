package com.obvevo.vpn.module.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.progress.IndeterminateDrawableBuilder;
import com.obvevo.vpn.common.log.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Shows one URL passed in the launch extras; the back key walks the page history before the screen
 * closes.
 */
public class WebViewActivity extends BaseActivity {


    private static final String TAG = "WebViewActivity";

    @BindView(R.id.webview)
    protected WebView webview;



    @BindView(R.id.nprb)
    protected ProgressBar nprb;

    @BindView(R.id.rl_notice_nac)
    protected RelativeLayout rl_notice_nac;
    private WebViewLoader webViewLoader;

    //WEB JAVA SCRIPT 充值回调
    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // webview is null after onDestroy, so a late message is dropped.
            if (null != webview) {
                Logger.log(TAG, "javascript:setPayResult" + msg.what);
                webview.loadUrl("javascript:setPayResult(" + msg.what + ")");
            }
        }
    };

    /**
     * These extras keys must match the ones read in onCreate and startLoading.
     */
    public static void start(Activity activity, String url, boolean isChangeTitle, String titleStr) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isChangeTitle", isChangeTitle);
        bundle.putString("title", titleStr);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        boolean isChangeTitle = false;
        String titleStr = "";
        if (bundle != null) {
            isChangeTitle = bundle.getBoolean("isChangeTitle");
            titleStr = bundle.getString("title");
        }
        setTitleText(titleStr);
        // The title bar stays only if a title was given or the page may change it;
        // TextUtils.isEmpty also treats a missing title as empty.
        if (TextUtils.isEmpty(titleStr) && !isChangeTitle) {
            setTitleVisible(false);
        }
        getTitleContent().setBackgroundColor(getResources().getColor(R.color.white));
        if (nprb != null)
            nprb.setIndeterminateDrawable(new IndeterminateDrawableBuilder(this)
                    .interpolator(new AccelerateInterpolator())
                    .build());
        startLoading(isChangeTitle);

    }





    @Override
    public void onBackPressed() {
        Logger.log(TAG, "BackPressed url : " + webview.getOriginalUrl());
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void clearWebCache() {
        // CookieSyncManager.getInstance throws unless createInstance ran first, so this line must
        // stay ahead of sync.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie(); // 清除所有cookie 甚至是请求接口的 登录cookie
        CookieSyncManager.getInstance().sync();
        webview.clearCache(true); // 清除缓存
        webview.clearHistory(); // 清除下所有的历史记录
    }

    /**
     * Every load starts with cookies, cache and history cleared.
     */
    public WebViewLoader startLoading(boolean isChangeTitle) {
        String url = getIntent().getExtras().getString("url");
        webViewLoader = new WebViewLoader();
        clearWebCache();
        webViewLoader.load(webview, url, this, isChangeTitle, nprb);
        return webViewLoader;
    }

    @OnClick(R.id.no_network_btn)
    protected void onSettings() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this animation replaces the default exit transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);

    }

    public RelativeLayout getNoticeLayout() {
        return  rl_notice_nac;
    }

    /**
     * Any menu item, including the up button, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (null != webview) {
                // Calls WebView.onPause by name; any reflection failure is ignored and the
                // activity still pauses.
                Method mm = webview.getClass().getMethod("onPause");
                mm.invoke(webview, (Object[]) null);
            }
        } catch (IllegalAccessException e) {
            Log.getStackTraceString(e);

        } catch (IllegalArgumentException e) {
            Log.getStackTraceString(e);
        } catch (InvocationTargetException e) {
            Log.getStackTraceString(e);
        } catch (NoSuchMethodException e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (null != webview) {
                // Calls WebView.onResume by name; failures are only logged.
                Method mm = webview.getClass().getMethod("onResume");
                mm.invoke(webview, (Object[]) null);
            }
        } catch (IllegalAccessException e) {
            Logger.d(TAG, "onResume catch IllegalAccessException! e !");
        } catch (IllegalArgumentException e) {
            Logger.d(TAG, "onResume catch IllegalArgumentException! e !");
        } catch (InvocationTargetException e) {
            Logger.d(TAG, "onResume catch InvocationTargetException! e !");
        } catch (NoSuchMethodException e) {
            Logger.d(TAG, "onResume catch NoSuchMethodException! e !");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before destroy, then nulled so queued handler messages skip it.
        if(null != webview){
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        if(null != payResultHandler){
            // Drops queued pay results so none reach the page once the activity is gone.
            payResultHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    public void setRlNoticeNac(RelativeLayout rl_notice_nac) {
        this.rl_notice_nac = rl_notice_nac;
    }

}
