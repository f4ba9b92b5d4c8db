/*
 * Shows the user's invite record: the invite code, two counts, a list of invited friends and two
 * rows of rule text, all loaded through RecordPresenter. The page also has a title bar that fades
 * in on scroll, a copy-to-clipboard button, a link to the invite screen and the same sliding share
 * panel as ShareInviteFriendActivity. onCreate wires the views, shows a LoadingDialog and calls
 * recordPresenter.load(); the data comes back through onInfoLoaded. Its panelOpen and animating
 * flags are shared, as on the invite screen, by onClick, togglePanel and the delayed runnable in
 * onCreate.
 */
package com.obvevo.vpn.module.share.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.config.AppConfig;
import com.obvevo.vpn.controller.view.MyScrollView;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.controller.view.dialog.LoadingDialog;
import com.obvevo.vpn.databinding.ActivityShareRecordingBinding;
import com.obvevo.vpn.module.share.adapter.FriendListAdapter;
import com.obvevo.vpn.module.share.contract.ShareInfoListener;
import com.obvevo.vpn.module.share.contract.ShareResultListener;
import com.obvevo.vpn.module.share.presenter.RecordPresenter;
import com.obvevo.vpn.module.share.presenter.ShareHelper;
import com.obvevo.vpn.util.common.CacheUtils.PreferenceStore;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareRecordingActivity extends BaseActivity implements ShareInfoListener, ShareResultListener, View.OnClickListener {
    ActivityShareRecordingBinding binding;
    RecordPresenter recordPresenter;
    FriendListAdapter friendAdapter;
    /**
     * Starts empty and only grows: onInfoLoaded appends each loaded list with addAll, so a second
     * load would add to the first instead of replacing it.
     */
    JSONArray friendList = new JSONArray();
    ShareHelper shareHelper;
    private boolean panelOpen;
    private boolean animating;
    /**
     * Read in onCreate from the "askCode" preference, defaulting to empty; initViews shows it in
     * inviteCodeText, and the share branches check it.
     */
    private String inviteCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareRecordingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Must run before recordPresenter.load(), because onInfoLoaded uses the friendAdapter created
     * here.
     */
    private void initViews() {
        binding.inviteCodeText.setText(inviteCode);
        // Waits 100 ms so that layout has probably run; before that, titleBar.getHeight() returns
        // 0. The header background is then stretched to the screen height, and the title
        // background is sized to match the title bar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.headerBackground.getLayoutParams();
                layoutParams.height = CommonUtils.getScreenHeight(ShareRecordingActivity.this);
                binding.headerBackground.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.titleBackground.getLayoutParams();
                layoutParams1.height = binding.titleBar.getHeight();
                binding.titleBackground.setLayoutParams(layoutParams1);
            }
        }, 100);
        friendAdapter = new FriendListAdapter(this);
        binding.friendListView.setAdapter(friendAdapter);
        // Fade the title bar in as the content scrolls up
        binding.scrollView.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrolled(int x, int y) {
                // Scroll offset over title bar height: with a 150 px title bar, a 75 px scroll
                // gives 0.5, and at 150 px the title, its background and the header are fully
                // opaque.
                float alpha = (float) y / binding.titleBar.getHeight();
                binding.titleBackground.setAlpha(alpha);
                binding.headerBackground.setAlpha(alpha);
                binding.titleText.setAlpha(alpha);
            }
        });
        // Every listener is this activity, so each tap goes through onClick, which tells the views
        // apart by id.
        binding.copyButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.inviteButton.setOnClickListener(this);
        binding.inviteFriendsText.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
        binding.sharePanel.facebookButton.setOnClickListener(this);
        binding.sharePanel.twitterButton.setOnClickListener(this);
        binding.sharePanel.telegramButton.setOnClickListener(this);
        binding.sharePanel.cancelButton.setOnClickListener(this);
        binding.sharePanel.maskView.setOnClickListener(this);
        binding.sharePanel.moreButton.setOnClickListener(this);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onInfoLoaded(JSONObject result) {
        // Expects askUserInfo.list, numbers, days and rule in the result; the list is appended to
        // friendList before the adapter gets it.
        JSONArray list = result.getJSONObject("askUserInfo").getJSONArray("list");
        friendList.addAll(list);
        friendAdapter.setData(friendList);
        binding.numbersText.setText(result.getString("numbers"));
        binding.daysText.setText(result.getString("days"));
        // An empty friend list hides the list layout and shows emptyView; INVISIBLE keeps the
        // list's space in the layout, while GONE removes the empty view entirely.
        binding.friendListLayout.setVisibility(friendList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.emptyView.setVisibility(friendList.size() == 0 ? View.VISIBLE : View.GONE);
        // rule must hold at least two arrays with at least three strings each; the first fills the
        // firstRule texts and the second fills the secondRule texts.
        JSONArray rule = result.getJSONArray("rule");
        binding.firstRuleText1.setText(rule.getJSONArray(0).getString(0));
        binding.firstRuleText2.setText(rule.getJSONArray(0).getString(1));
        binding.firstRuleText3.setText(rule.getJSONArray(0).getString(2));
        binding.secondRuleText1.setText(rule.getJSONArray(1).getString(0));
        binding.secondRuleText2.setText(rule.getJSONArray(1).getString(1));
        binding.secondRuleText3.setText(rule.getJSONArray(1).getString(2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to shareHelper after the base class has seen it, the same way as on
        // the invite screen.
        shareHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.copyButton.getId()) {
            // Checks the code shown on screen rather than the field; the two match because
            // initViews copies inviteCode into inviteCodeText.
            if (TextUtils.isEmpty(binding.inviteCodeText.getText().toString())) {
                ToastUtils.show(this.getString(R.string.description_173));
                return;
            }
            YoYo.with(Techniques.Flash).playOn(binding.inviteCodeText);
            // The 300 ms delay lets the flash play before the copy and its toast. The AppsFlyer
            // event below is logged at once, before the copy happens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(binding.inviteCodeText.getText());
                    ToastUtils.show(getString(R.string.description_127));
                }
            }, 300);
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_description", "copy按钮_点击");
            AppsFlyerLib.getInstance().trackEvent(this, "af_share_copy", eventValues);
        } else if (v.getId() == binding.backButton.getId()) {
            YoYo.with(Techniques.Flash).playOn(binding.backButton);
            // finish() also waits 300 ms so the flash on the back button stays visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        } else if (binding.inviteFriendsText.getId() == v.getId() || binding.inviteButton.getId() == v.getId()) {
            // Both the text and the button open ShareInviteFriendActivity, which has its own panel
            // and reads the code again from preferences.
            ShareInviteFriendActivity.start(this);
        } else if (v.getId() == binding.shareButton.getId()) {
            togglePanel(!panelOpen);
        } else if (v.getId() == binding.sharePanel.facebookButton.getId()) {
            // Without an invite code there is nothing to share, so the branch returns before
            // ShareHelper or the event log is reached.
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.show(getString(R.string.description_173));
                return;
            }
            // The description_282 resource is formatted with the invite code and then
            // AppConfig.getShareLink(); the event is logged after this call returns.
            shareHelper.shareToFacebook(getString(R.string.description_282, inviteCode, AppConfig.getShareLink()));
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_description", "facebook icon_点击");
            AppsFlyerLib.getInstance().trackEvent(this, "af_share_Facebook", eventValues);
        } else if (v.getId() == binding.sharePanel.twitterButton.getId()) {
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.show(getString(R.string.description_173));
                return;
            }
            shareHelper.shareToTwitter(getString(R.string.description_282, inviteCode, AppConfig.getShareLink()));
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_description", "twitter icon_点击");
            AppsFlyerLib.getInstance().trackEvent(this, "af_share_Twitter", eventValues);
        } else if (v.getId() == binding.sharePanel.telegramButton.getId()) {
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.show(getString(R.string.description_173));
                return;
            }
            shareHelper.shareToTelegram(getString(R.string.description_282, inviteCode, AppConfig.getShareLink()));
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_description", "Telegram_点击");
            AppsFlyerLib.getInstance().trackEvent(this, "af_share_Telegram", eventValues);
        } else if (v.getId() == binding.sharePanel.cancelButton.getId()) {
            // Only closes when open.
            if (panelOpen) {
                togglePanel(false);
            }
        } else if (v.getId() == binding.sharePanel.maskView.getId()) {
            // A tap on the mask closes the panel by the same rule as the cancel button.
            if (panelOpen) {
                togglePanel(false);
            }
        } else if (v.getId() == binding.sharePanel.moreButton.getId()) {
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.show(getString(R.string.description_173));
                return;
            }
            shareHelper.shareToSystem(getString(R.string.description_282, inviteCode, AppConfig.getShareLink()));
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_description", "系统分享——点击");
            AppsFlyerLib.getInstance().trackEvent(this, "af_share_more", eventValues);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first, because the presenter, the content view and initViews all come after it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_share_recording, null, false);
        recordPresenter = new RecordPresenter(this, this);
        shareHelper = new ShareHelper(this, this);
        setContentAddView(binding.getRoot());

        // The base title is turned off; this layout has its own titleBar and titleText, which fade
        // in through the scroll listener.
        setTitleVisible(false);
        setTransparentStatusBar(true);
        inviteCode = PreferenceStore.getString("askCode", "");
        // Move the share panel below its own height once it has been measured, so it starts hidden
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A panel the user has opened meanwhile stays open.
                if (!panelOpen) {
                    binding.sharePanel.panelLayout.setTranslationY(binding.sharePanel.panelLayout.getMeasuredHeight());
                }
            }
        }, 1000);
        initViews();
        // The dialog is shown before load() so that it is up while the request runs.
        LoadingDialog.show(this);
        recordPresenter.load();
    }

    @Override
    public void onResponse(JSONObject response) {
    }

    /**
     * A second request during a running move is dropped, not queued; panelOpen is set at once to
     * the target state, and animating is cleared only in onAnimationEnd.
     */
    public void togglePanel(boolean toShow) {
        if (animating) return;
        panelOpen = toShow;
        animating = true;
        // The move ends at a fixed place. A 600 px panel moves to 0 to open and to 600 to close.
        int y = binding.sharePanel.panelLayout.getMeasuredHeight();
        binding.sharePanel.panelLayout.animate().translationY(toShow ? 0 : y).setDuration(500L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The mask appears at the start of an open, so it can take taps while the panel
                // slides in, and disappears at the start of a close.
                binding.sharePanel.maskView.setVisibility(panelOpen ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // Snaps to exactly 0 or the full height.
                binding.sharePanel.panelLayout.setTranslationY(panelOpen ? 0 : binding.sharePanel.panelLayout.getMeasuredHeight());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
