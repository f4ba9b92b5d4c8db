/*
 * Shows the user's invite code and sharing rules, and offers copy and system-share actions.
 * initViews fills the code and rules straight away from the preference keys "askCode" and
 * "rulesStr", then asks ShareHelper to loadShareInfo. The helper answers through showShareInfo,
 * which refreshes the views and caches the rules for the next visit. Share1Activity_ViewBinding
 * assigns the @BindView fields and sends clicks on back, copy and share to onClicked. Activity
 * results are passed on to the helper.
 */
package com.obvevo.vpn.module.share.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.config.OrderParams;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.feature.EventTracker;
import com.obvevo.vpn.feature.share.contract.ShareResultListener;
import com.obvevo.vpn.feature.share.presenter.ShareHelper;
import com.obvevo.vpn.util.common.CacheUtils;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ShareResultListener so the ShareHelper built in initViews can call showShareInfo back
 * on this screen.
 */
public class Share1Activity extends BaseActivity implements ShareResultListener {

    //region Variables bindings ----------------------
    ShareHelper presenter;
    @BindView(R.id.code_name)
    TextView code_name;
    @BindView(R.id.back_view)
    ImageView back_view;
    @BindView(R.id.cope_view)
    TextView cope_view;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.dec_view)
    TextView dec_view;
    @BindView(R.id.day_view)
    TextView day_view;
    //endregion


    //region Initial methods -------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share1);
        setTitleVisible(false);
        // The status bar is transparent here, which is why initViews later pushes the title layout
        // down by the status bar height.
        setTransparentStatusBar(true);
        // initViews dereferences the bound views, so they must already be assigned once
        // setContentView returns.
        initViews();

    }
    //endregion

    private void initViews() {
        presenter = new ShareHelper(this, this);
        // The cast requires title_layout's parent to be a RelativeLayout; any other parent would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams titleLayoutParam = (RelativeLayout.LayoutParams) title_layout.getLayoutParams();
        // The top margin equals the status bar height, so the title sits just below the
        // transparent status bar instead of under it.
        titleLayoutParam.topMargin = CommonUtils.getStatusBarHeight(this);
        title_layout.setLayoutParams(titleLayoutParam);
        // Cached values appear at once; both default to "" if nothing was stored yet, and
        // showShareInfo overwrites them later.
        code_name.setText(CacheUtils.PreferenceStore.getString("askCode", ""));
        dec_view.setText(CacheUtils.PreferenceStore.getString("rulesStr", ""));
        // Results come back asynchronously through showShareInfo.
        presenter.loadShareInfo();
    }

    // region Clickers -----------------------------------

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, Share1Activity.class));
    }

    @Override
    @OnClick({R.id.back_view, R.id.cope_view, R.id.share_bt})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                // The flash plays first, and the 300 ms delay lets it show before the screen
                // closes.
                YoYo.with(Techniques.Flash).playOn(back_view);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                break;
            case R.id.cope_view:
                // An empty code shows a toast and returns before any animation, clipboard write or
                // analytics.
                if (TextUtils.isEmpty(code_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.description_173));
                    return;
                }
                YoYo.with(Techniques.Flash).playOn(cope_view);
                // The clipboard write and toast run 100 ms later, after the flash has started. The
                // analytics below fire immediately, so they are recorded before the copy happens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(code_name.getText());
                        ToastUtils.show(getString(R.string.description_127));

                    }
                }, 100);
                // The tracked event label includes the code text itself.
                EventTracker.Analytics.trackEvent("复制邀请码 ：" + code_name.getText(), "复制邀请码");
                Map<String, Object> eventValues1 = new HashMap();
                eventValues1.put("af_description", "copy按钮_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_share_copy", eventValues1);
                break;
            case R.id.share_bt:
                // Same empty-code guard as copy: with no code there is nothing to put in the share
                // message.
                if (TextUtils.isEmpty(code_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.description_173));
                    return;
                }
                // The message comes from description_282, with the code and the share link as its
                // two format arguments.
                presenter.shareToSystem(getString(R.string.description_282, code_name.getText().toString(), OrderParams.getShareLink()));
                EventTracker.Analytics.trackEvent("拉起系统分享弹窗 ：" + code_name.getText(), "系统分享");
                Map<String, Object> eventValues = new HashMap();
                eventValues.put("af_description", "系统分享——点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_share_more", eventValues);
                break;

        }
    }
    //endregion


    @Override
    public void showShareInfo(JSONObject json) {
        // The code is reread from preferences rather than taken from json. Rules and numbers come
        // from the response.
        code_name.setText(CacheUtils.PreferenceStore.getString("askCode", ""));
        dec_view.setText(json.getString("rules"));
        // The "numbers" value is passed as the format argument of description_305.
        day_view.setText(getString(R.string.description_305,json.getString("numbers")));
        // Caching the rules under "rulesStr" lets initViews show them before the next load
        // returns.
        CacheUtils.PreferenceStore.putString("rulesStr",json.getString("rules"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered, with its raw request code, result code and data.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }
}
