/*
 * Shows a web page whose URL arrives as the "url" extra, on a screen with a toolbar. A WebView and
 * a horizontal progress bar are built in code inside the bound content view. luanchActivity packs
 * the URL and starts the activity. initView creates the views and calls startLoading, which clears
 * cookies, cache and history, enables JavaScript, hooks the progress and title callbacks and loads
 * the URL. Back presses step through the page history before leaving, and the lifecycle methods
 * pause, resume and finally detach and destroy the WebView.
 */
package com.obvevo.vpn.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.obvevo.vpn.databinding.ActivityWebviewBinding;
import com.yx.librarybase.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebviewActivity extends BaseActivity {


    private static final String TAG = "WebviewActivity";

    /**
     * initView adds its views to dataBinding.contentView, so this must already be set by
     * getLayoutView when initView runs.
     */
    private ActivityWebviewBinding dataBinding;

    protected WebView webview;



    protected ProgressBar nprb;

    /**
     * These extras keys must match the one read in startLoading.
     */
    public static void luanchActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        Bundle bundle = new Bundle();
        // The key "url" is the one startLoading reads back from the intent extras.
        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityWebviewBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    /**
     * The WebView and its progress bar are made in code so that onDestroy can detach and destroy
     * the WebView.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title starts empty until onReceivedTitle supplies the page's own title.
        setMainTitle("");
        webview = new WebView(this);
        dataBinding.contentView.addView(webview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        nprb = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        dataBinding.contentView.addView(nprb, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        startLoading();

    }





    @Override
    public void onBackPressed() {
        Log.d(TAG, "BackPressed url : " + webview.getOriginalUrl());
        // History is cleared when loading starts, so canGoBack is true only after navigating
        // within this WebView; a back press on the first page closes the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void clearWebCache() {
        // CookieSyncManager needs createInstance before getInstance can be used; sync then pushes
        // the cookie removal to storage.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie(); // 清除所有cookie 甚至是请求接口的 登录cookie
        CookieSyncManager.getInstance().sync();
        webview.clearCache(true); // 清除缓存
        webview.clearHistory(); // 清除下所有的历史记录
    }

    /**
     * Every load starts with cookies, cache and history cleared. The page title becomes the
     * screen title, and the bar shows the load progress until the page is done.
     */
    public void startLoading() {
        // The URL comes from the extras that luanchActivity put into the intent.
        String url = getIntent().getExtras().getString("url");
        clearWebCache();
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                nprb.setProgress(newProgress);
                // The bar is visible while the progress is below 100 and hidden at 100; for
                // example, 40 shows it at 40 and 100 hides it, and the next load shows it again.
                nprb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setMainTitle(title);
            }
        });
        webview.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (null != webview) {
                // The method is looked up by name at run time; any lookup or invocation failure is
                // caught, and the pause is then skipped.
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
                // This is the same reflective call as in onPause; failures here are only logged at
                // debug level and the WebView is not resumed.
                Method mm = webview.getClass().getMethod("onResume");
                mm.invoke(webview, (Object[]) null);
            }
        } catch (IllegalAccessException e) {
            Log.d(TAG, "onResume catch IllegalAccessException! e !");
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "onResume catch IllegalArgumentException! e !");
        } catch (InvocationTargetException e) {
            Log.d(TAG, "onResume catch InvocationTargetException! e !");
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "onResume catch NoSuchMethodException! e !");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before destroy, then nulled so late callbacks skip it.
        if(null != webview){
            ((ViewGroup) webview.getParent()).removeView(webview);
            // destroy follows removal from the parent view, so the WebView is no longer part of
            // the layout when it is torn down.
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }


}
