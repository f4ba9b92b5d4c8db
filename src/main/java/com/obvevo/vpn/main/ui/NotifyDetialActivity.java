/*
 * Shows one notice: the id arrives as an Intent extra and is fetched through AppVm, and the title
 * goes into a text view while the body is rendered as HTML in a WebView built in code. initView
 * must add and configure the WebView before getDetial runs, because the observer writes into it.
 * The progress dialog shown before the request is hidden on whatever value arrives, notice or
 * message. onDestroy detaches and destroys the WebView and clears the reference.
 */
package com.obvevo.vpn.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.databinding.ActivityNotifyDetialBinding;
import com.obvevo.vpn.main.bean.NoticeBean;
import com.obvevo.vpn.main.vm.AppVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.AppBarActivity;
import com.yx.librarybase.utils.HtmlUtil;
import com.yx.librarybase.utils.ToastUtil;

public class NotifyDetialActivity extends AppBarActivity {

    /**
     * Extra key written by startActivity and read by getDetial; both must use it for the id to
     * arrive.
     */
    private static final String KEY_ID = "id";
    private ActivityNotifyDetialBinding dataBinding;
    private WebView mWebView;
    @Override
    protected View getLayoutView() {
        dataBinding = ActivityNotifyDetialBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The app bar title is blanked since the notice title is shown in tvTitle instead.
        setMainTitle("");
        mWebView = new WebView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );
        // MATCH_PARENT params make the WebView fill the container from the layout.
        dataBinding.containerView.addView(mWebView, layoutParams);
        initWebSetting();

        getDetial();
    }

    private void initWebSetting() {
        WebSettings settings = mWebView.getSettings();
        //允许使用js
        settings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //页面刚打开的时候以概览模式缩小显示
        settings.setLoadWithOverviewMode(true);
        //设置WebView不支持缩放
        settings.setSupportZoom(false);
        //这句代码意思是，支持webview的页面缩放
        settings.setBuiltInZoomControls(true);
        //设置是否出现缩放工具
        settings.setDisplayZoomControls(false);
        //支持文件访问
        settings.setAllowFileAccess(true);
        //支持 DOM storage api
        settings.setDomStorageEnabled(true);
        //不使用数据库存储 api
        settings.setDatabaseEnabled(false);
        //不使用应用缓存 api
        settings.setAppCacheEnabled(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
    }

    private void getDetial() {

        LoadingDialogUtil.showProgress(this);

        String id = getIntent().getStringExtra(KEY_ID);

        // The fixed key "appVm" with NewInstanceFactory returns the same AppVm from this
        // activity's store on later calls instead of creating another.
        AppVm appVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("appVm", AppVm.class);
        appVm.noticeDetail(id).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Hidden before the type check so the dialog closes whether a notice or an error
                // message arrives.
                LoadingDialogUtil.hideProgress();
                if (o instanceof NoticeBean) {
                    NoticeBean noticeBean = (NoticeBean) o;
                    dataBinding.tvTitle.setText(noticeBean.getTitle());


                    String data = HtmlUtil.formatHtml(NotifyDetialActivity.this, noticeBean.getNoticeText());
                    // A null base URL and UTF-8 encoding render the formatted HTML string directly
                    // rather than loading a page.
                    mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                } else if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy, and the field is nulled so
            // the null check skips this block on a second pass.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    public static void startActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, NotifyDetialActivity.class);
        intent.putExtra(KEY_ID, id);
        activity.startActivity(intent);
    }
}
