/*
 * Runs an invite screen whose share panel slides up from the bottom over a mask. Taps on the
 * invite button or layout open or close the panel. Each share target first checks the stored
 * invite code, then builds a message from the code and the share link, hands it to ShareHelper and
 * logs an AppsFlyer event. panelOpen and animating are shared by onClick, togglePanel, its
 * animation listener and the delayed runnable in onCreate. onCreate has to build shareHelper and
 * the binding before initViews wires any click.
 */
package com.obvevo.vpn.module.share.view;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.config.AppConfig;
import com.obvevo.vpn.databinding.ActivityShareInviteFriendBinding;
import com.obvevo.vpn.module.share.contract.ShareResultListener;
import com.obvevo.vpn.module.share.presenter.ShareHelper;
import com.obvevo.vpn.util.common.CacheUtils.PreferenceStore;
import com.obvevo.vpn.util.common.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareInviteFriendActivity extends BaseActivity implements View.OnClickListener, ShareResultListener {
    ActivityShareInviteFriendBinding binding;
    ShareHelper shareHelper;
    /**
     * Holds the state the panel is moving to, not where it is now: togglePanel sets it before the
     * animation starts, so the listener callbacks and later clicks see the target state during the
     * 500 ms move.
     */
    private boolean panelOpen;
    /**
     * Set when a move starts and cleared only in onAnimationEnd; while it is true, togglePanel
     * ignores every request.
     */
    private boolean animating;
    private int shareCount = 0;
    /**
     * Read once in onCreate from the "askCode" preference, defaulting to empty; while it is empty,
     * every share button shows a toast and shares nothing.
     */
    private String inviteCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareInviteFriendActivity.class);
        context.startActivity(intent);
    }


    /**
     * Every listener is this activity, so each tap goes through onClick, which tells the views
     * apart by id.
     */
    private void initViews() {
        binding.inviteButton.setOnClickListener(this);
        binding.inviteLayout.setOnClickListener(this);
        binding.sharePanel.facebookButton.setOnClickListener(this);
        binding.sharePanel.twitterButton.setOnClickListener(this);
        binding.sharePanel.telegramButton.setOnClickListener(this);
        binding.sharePanel.cancelButton.setOnClickListener(this);
        binding.sharePanel.maskView.setOnClickListener(this);
        binding.sharePanel.moreButton.setOnClickListener(this);
    }

    /**
     * A second tap during a running move is dropped, not queued: a double tap on the invite button
     * gives one open, and the panel stays open.
     */
    public void togglePanel(boolean toShow) {
        if (animating) return;
        panelOpen = toShow;
        animating = true;
        // The move ends at a fixed place, wherever the panel starts. A 600 px tall panel moves to
        // 0 to open and to 600 to close.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to shareHelper after the base class has seen it; shareHelper was built
        // with this activity as its listener in onCreate.
        shareHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The invite button and the invite layout share one branch, so a tap on either flips the
        // panel to the state opposite to panelOpen.
        if (v.getId() == binding.inviteButton.getId() || v.getId() == binding.inviteLayout.getId()) {
            togglePanel(!panelOpen);
        } else if (v.getId() == binding.sharePanel.facebookButton.getId()) {
            // Without an invite code there is nothing to share, so the branch returns before
            // ShareHelper or the event log is reached.
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.show(getString(R.string.description_173));
                return;
            }
            // The description_282 resource is formatted with two arguments in order: the invite
            // code, then the link from AppConfig.getShareLink(). The event is logged only after
            // this call returns.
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
        // Created first, so it exists before any click or activity result can reach it.
        shareHelper = new ShareHelper(this, this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_share_invite_friend, null, false);
        setContentAddView(binding.getRoot());
        setTitle(R.string.description_266);
        // Read before initViews, so the share branches already see the stored code.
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
        // Runs after the binding is set as content; the delayed hide scheduled above fires about a
        // second later.
        initViews();
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
