/*
 * Invite-share screen with one button per share channel, plus copy and system share. initViews
 * creates a ShareHelper and fills the code only from the cached "askCode" preference.
 * loadShareInfo is never called here, and showShareInfo has an empty body, so the code shown comes
 * from the cache alone. ShareActivity_ViewBinding assigns the views and routes six ids to
 * onClicked. Every share action first refuses an empty code, then calls the matching ShareHelper
 * method and logs an AppsFlyer event.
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
import com.obvevo.vpn.feature.share.contract.ShareResultListener;
import com.obvevo.vpn.feature.share.presenter.ShareHelper;
import com.obvevo.vpn.util.common.CacheUtils;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ShareResultListener is implemented because ShareHelper takes this activity as its listener, even
 * though this screen ignores showShareInfo.
 */
public class ShareActivity extends BaseActivity implements ShareResultListener {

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
//endregion


    //region Initial methods -------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setTitleVisible(false);
        setTransparentStatusBar(true);
        initViews();

    }
    //endregion

    private void initViews() {
        // The helper is built with this activity as both arguments before any click or activity
        // result can use it.
        presenter = new ShareHelper(this, this);
        RelativeLayout.LayoutParams titleLayoutParam = (RelativeLayout.LayoutParams) title_layout.getLayoutParams();
        // Offsets the title by the status bar height to match the transparent status bar set in
        // onCreate.
        titleLayoutParam.topMargin = CommonUtils.getStatusBarHeight(this);
        title_layout.setLayoutParams(titleLayoutParam);
        // Defaults to "" when no code is cached. Every share branch below then stops at its
        // empty-code toast.
        code_name.setText(CacheUtils.PreferenceStore.getString("askCode", ""));
    }

    // region Clickers -----------------------------------

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ShareActivity.class));
    }

    /**
     * Six ids share this method; the binding class delivers each click here after debouncing, and
     * the switch dispatches on the view id.
     */
    @Override
    @OnClick({R.id.back_view, R.id.cope_view, R.id.feedback_view, R.id.twitter_view, R.id.youtube_view, R.id.ins_view})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                YoYo.with(Techniques.Flash).playOn(back_view);
                // finish runs 300 ms later, so the flash animation is visible before the screen
                // closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                break;
            case R.id.feedback_view:
                // Each share branch starts with this guard, which returns before calling the
                // helper or logging anything.
                if (TextUtils.isEmpty(code_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.description_173));
                    return;
                }
                // The Facebook and Twitter branches pass only the share link, not the formatted
                // message with the code.
                presenter.shareToFacebook(OrderParams.getShareLink());
                Map<String, Object> eventValuesF = new HashMap();
                eventValuesF.put("af_description", "facebook icon_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_share_Facebook", eventValuesF);
                break;

            case R.id.twitter_view:
                if (TextUtils.isEmpty(code_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.description_173));
                    return;
                }
                // Like the Facebook branch, only the share link goes to the helper.
                presenter.shareToTwitter(OrderParams.getShareLink());
                Map<String, Object> eventValuesT = new HashMap();
                eventValuesT.put("af_description", "twitter icon_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_share_Twitter", eventValuesT);
                break;
            case R.id.youtube_view:
                if (TextUtils.isEmpty(code_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.description_173));
                    return;
                }
                // The Telegram branch sends the full description_282 message, with the code and
                // link filled in.
                presenter.shareToTelegram(getString(R.string.description_282, code_name.getText().toString(), OrderParams.getShareLink()));
                Map<String, Object> eventValuesY = new HashMap();
                eventValuesY.put("af_description", "Telegram_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_share_Telegram", eventValuesY);
                break;
            case R.id.cope_view:
                if (TextUtils.isEmpty(code_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.description_173));
                    return;
                }
                YoYo.with(Techniques.Flash).playOn(cope_view);
                // The clipboard write and toast run 300 ms after the flash starts. The AppsFlyer
                // event after this block runs immediately, before the copy.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(code_name.getText());
                        ToastUtils.show(getString(R.string.description_127));

                    }
                }, 300);
                Map<String, Object> eventValues1 = new HashMap();
                eventValues1.put("af_description", "copy按钮_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_share_copy", eventValues1);
                break;
            case R.id.ins_view:
                if (TextUtils.isEmpty(code_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.description_173));
                    return;
                }
                // System share uses the same formatted message as the Telegram branch.
                presenter.shareToSystem(getString(R.string.description_282, code_name.getText().toString(), OrderParams.getShareLink()));
                Map<String, Object> eventValues = new HashMap();
                eventValues.put("af_description", "系统分享——点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_share_more", eventValues);
                break;

        }
    }
    //endregion


    @Override
    public void showShareInfo(JSONObject json) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the helper unfiltered, with its raw request code and data.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }
}
