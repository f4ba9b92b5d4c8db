/*
 * Runs the main VPN screen: it binds the views, asks a MainPresenter for user info, banners,
 * server lines and ad settings, and takes the results back through the MainView callbacks. The
 * connect button goes through VpnService.prepare and then startV2Ray; state changes come back
 * through onConnectionChanged, which drives updateConnectState and the session timers. The
 * selected node lives in selectedLine, is saved under "selectLineData", and is read by a ping
 * thread started in initViews. EventBus events handle logout, user data, line switches, payments
 * and language changes; the subscription runs from onCreate until onDestroy. onDestroy also
 * interrupts the background threads and cancels the countdown.
 */
package com.obvevo.vpn.module.vpnhome.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.ActivityRegistry;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.config.OrderParams;
import com.obvevo.vpn.controller.eventbus.EventUpdateView;
import com.obvevo.vpn.controller.view.FABProgressCircle;
import com.obvevo.vpn.controller.view.banner.XBanner;
import com.obvevo.vpn.controller.view.banner.entity.LocalImageInfo;
import com.obvevo.vpn.controller.view.dialog.CancelConfirmDialog;
import com.obvevo.vpn.controller.view.dialog.ConfirmDialog;
import com.obvevo.vpn.controller.view.loading.LoadingDialog;
import com.obvevo.vpn.controller.view.simplewaveform.Electrocardiogram;
import com.obvevo.vpn.feature.home.contract.MainView;
import com.obvevo.vpn.feature.home.dialog.DialogHelper;
import com.obvevo.vpn.feature.home.presenter.MainPresenter;
import com.obvevo.vpn.feature.stats.Analytics;
import com.obvevo.vpn.feature.user.manager.AccountManager;
import com.obvevo.vpn.module.feedback.view.Feedback2Activity;
import com.obvevo.vpn.module.language.LanguageActivity;
import com.obvevo.vpn.module.message.view.MessageActivity;
import com.obvevo.vpn.module.rate.view.RateActivity;
import com.obvevo.vpn.module.share.view.EnterCodeActivity;
import com.obvevo.vpn.module.share.view.Share1Activity;
import com.obvevo.vpn.module.vpnline.view.Line1Activity;
import com.obvevo.vpn.module.vpnloginregister.view.JapanLoginActivity;
import com.obvevo.vpn.module.vpnsettings.view.SettingsJapanActivity;
import com.obvevo.vpn.support.utils.CacheUtils;
import com.obvevo.vpn.support.utils.CommonUtils;
import com.obvevo.vpn.util.AngConfigManager;
import com.obvevo.vpn.util.Utils;
import com.obvevo.vpn.widget.ListPickerDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import zendesk.chat.ChatEngine;
import zendesk.messaging.MessagingActivity;

/**
 * Main activity that acts as the MainView for the MainPresenter it creates in initViews. The
 * presenter's results arrive through the overridden callbacks near the end of the class.
 */
public class VpnJapanMainActivity extends BaseActivity implements MainView {
    /**
     * Request code for the tweet composer. onActivityResult reports the share to the presenter
     * without checking resultCode.
     */
    private static final int REQUEST_TWEET_SHARE = 1003;
    @BindView(R.id.connect_bodong)
    Electrocardiogram mConnectBodong;
    @BindView(R.id.start_vpn_server)
    ImageView mStartVpnServerBtn;
    @BindView(R.id.status_view)
    View status_view;
    @BindView(R.id.outlogin_bt)
    TextView outlogin_bt;
    @BindView(R.id.account_view)
    TextView account_view;
    @BindView(R.id.tourist_accout)
    TextView tourist_accout;
    /**
     * Second status-bar spacer, inside the drawer. initViews sets its height to the status bar
     * height, as it does for status_view.
     */
    @BindView(R.id.status1_view)
    View statusL_view;
    @BindView(R.id.connect_status)
    TextView connect_status;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.line_view)
    RelativeLayout line_view;
    @BindView(R.id.main_left_drawer_layout)
    RelativeLayout main_left_drawer_layout;
    @BindView(R.id.country_text_view)
    TextView country_text_view;
    /**
     * Shows the latency text that pingOnce posts to the UI thread about every two seconds.
     */
    @BindView(R.id.ping_number_view)
    TextView ping_view;
    @BindView(R.id.empty_view)
    ImageView empty_view;
    @BindView(R.id.login_icon)
    ImageView login_icon;

    @BindView(R.id.country_icon_view)
    ImageView country_icon_view;
    @BindView(R.id.session_status)
    TextView session_status;
    @BindView(R.id.session_status_dec)
    TextView sessionStatusDec;
    @BindView(R.id.enter_codes)
    FrameLayout enter_codes;
    @BindView(R.id.fab_progress_circle)
    FABProgressCircle fabProgressCircle;

    @BindView(R.id.ip_name)
    TextView ip_name;
    /**
     * Unread message badge; the MESSAGE_SUCCESS event hides it when the cached "messageCount" is
     * 0.
     */
    @BindView(R.id.message_number_count)
    TextView messageCountView;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Shown in place of mAdView when banner ads are off or the user is VIP, and hidden once a
     * banner ad has loaded.
     */
    @BindView(R.id.tuijian_img)
    FrameLayout tuijian_img;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Mode value passed to Utils.INSTANCE.startVService on every start.
     */
    private final int initialMode = 0;
    /**
     * startCode and stopCode are the message ids vpnHandler handles; the Android message queue
     * carries them between the click and event paths and the VPN service calls.
     */
    private final int startCode = 1000;
    private final int stopCode = 1001;
    /**
     * Public constant with the same value as startCode.
     */
    public static final int MSG_START_VPN = 1000;
    /**
     * Quota countdown; startCountdown refuses to create another while this is non-null, and
     * onFinish or destroyManual reset it to null.
     */
    private CountDownTimer sessionTimer;
    /**
     * Time of the last back press that showed the exit toast; it stays 0 until the first press.
     */
    private long lastBackPressTime;
    private MainPresenter mainPresenter;
    /**
     * Volatile because the ping and session worker threads read it while the UI thread changes it.
     */
    private volatile boolean isConnected;
    //线路数据
    private JSONArray lineServers = new JSONArray();
    /**
     * Raw group tree from the server; its size being 0 is the sign that lines are not loaded yet,
     * and clicks then request them again.
     */
    private JSONArray serverGroups = new JSONArray();
    /**
     * Current node. Code reads its "add", "port", "name", "aid", "icon" and "groupType" keys, and
     * selectLine replaces the whole object.
     */
    private JSONObject selectedLine = new JSONObject();
    /**
     * True from a manual connect tap until the next updateConnectState, which uses it to choose
     * the wording of the connection log and then clears it.
     */
    private boolean pendingConnect = false;
    /**
     * Name and aid of the selected node, copied by selectLine and used only in the analytics text
     * of updateConnectState.
     */
    private String selectedLineName = "未选择";
    private String selectedLineAid = "0";
    //banner 图片
    private JSONArray bannerList = new JSONArray();
    /**
     * Replaced by a new instance on every loadRewardedAd call, including after each ad is closed.
     */
    private RewardedAd rewardedAd;
    List<LocalImageInfo> bannerImages = new ArrayList<LocalImageInfo>();
    private InterstitialAd interstitialAd;
    // 广告开关状态
    private boolean bannerAdEnabled = false;
    private boolean interstitialEnabled = false;
    private boolean rewardedEnabled = false;
    @SuppressLint("HandlerLeak")
    private Handler vpnHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case startCode:
                    Intent intent = VpnService.prepare(VpnJapanMainActivity.this);
                    if (intent == null) {
                        startV2Ray();
                    } else {
                        startActivityForResult(intent, 0);
                    }
                    break;
                case stopCode:
                    showCircle();
                    Utils.INSTANCE.stopVService(VpnJapanMainActivity.this);
                    vpnHandler.sendEmptyMessageDelayed(startCode, 1500);
                    break;
            }
        }
    };
    /**
     * Connection duration in seconds from the last onConnectionChanged; it feeds the disconnect
     * log and the connection report dialog.
     */
    private long connectDuration;
    /**
     * Elapsed-seconds counter that the session thread increments; startSessionTimer resets it to
     * the reported duration.
     */
    private int sessionSeconds = 0;
    /**
     * Remaining quota time read from "lineTitmeServers" in onSessionQuota. A positive value stops
     * the elapsed-time counter from running.
     */
    private long sessionRemaining;
    /**
     * Last formatted time, written by both the countdown and the session thread before they post
     * it to session_status.
     */
    private String sessionTimeText = "00:00:00";
    /**
     * Marks a live session thread so startSessionTimer does not start a second one; the thread
     * clears it on exit.
     */
    private volatile boolean timerRunning;
    /**
     * Both worker threads are kept so destroyManual can interrupt them.
     */
    private Thread pingThread;
    private Thread sessionThread;

    /**
     * Installs a drawer listener whose only added behaviour is logging a Firebase "sidebar_click"
     * event each time the drawer opens.
     */
    private void setupDrawer() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, R.string.open, R.string.close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                Bundle log1 = new Bundle();
                log1.putString("description", "展开侧边栏按钮");
                FirebaseAnalytics.getInstance(VpnJapanMainActivity.this)
                        .logEvent("sidebar_click", log1);
            }
        };
        drawerLayout.setDrawerListener(toggle);
    }


    /**
     * The steps run in order: size the spacers, create the presenter, restore the saved node so
     * the ping loop has a host, start the ping loop, set up login views and banners, send the
     * presenter requests, and prepare ads. The presenter must exist before any request call, and
     * before onStart calls setForeground.
     */
    private void initViews() {
        //设置状态栏的高度
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DIN-BOLD.OTF");
        connect_status.setTypeface(font);
        LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) status_view.getLayoutParams();
        Params.height = CommonUtils.getStatusBarHeight(this);
        status_view.setLayoutParams(Params);
        LinearLayout.LayoutParams ParamsL = (LinearLayout.LayoutParams) statusL_view.getLayoutParams();
        ParamsL.height = CommonUtils.getStatusBarHeight(this);
        statusL_view.setLayoutParams(ParamsL);

        // The presenter gets this activity both as its context and as its MainView.
        mainPresenter = new MainPresenter(this, this);
        String selectedLineStr = CacheUtils.PreferenceStore.getString("selectLineData", "");
        if (!TextUtils.isEmpty(selectedLineStr)) {
            // putAll merges the saved node into the existing empty object, so the first ping
            // already has "add" and "port".
            selectedLine.putAll(JSON.parseObject(selectedLineStr));
        }
        startPingLoop();
        // Tourists get no logout button and the signed-out icon; account_view falls back to "sign
        // in/sign up" when no email is cached.
        if (Analytics.isTourist()) {
            outlogin_bt.setVisibility(View.GONE);
            login_icon.setImageResource(R.drawable.ic_unlogin);
        }
        account_view.setText(CacheUtils.PreferenceStore.getString("email", "sign in/sign up"));
        //banner
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                CommonUtils.loadImage(VpnJapanMainActivity.this, (ImageView) view,
                        ((LocalImageInfo) model).getImgUrl(),
                        R.drawable.ic_bannner_def);
            }
        });

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {

            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                JSONObject object = bannerList.getJSONObject(position);
                // jumpType 0 stays in the app: userType 0 opens the share screen and userType 1
                // opens the tweet composer with the app URL. jumpType 1 opens "tagertUrl" in a
                // browser. Any other value only logs the click.
                if (object.getIntValue("jumpType") == 0) {
                    if (object.getIntValue("userType") == 0) {
                        Share1Activity.start(VpnJapanMainActivity.this);
                    } else if (object.getIntValue("userType") == 1) {
                        Uri imageUri = Uri.parse("android.resource://" + getPackageName() + "/2131230942");
                        Log.e("--->dev", "--->Uri:" + imageUri);

                        Intent shareINtent = null;
                        try {
                            // TweetComposer needs a java.net.URL, so a malformed app URL is caught
                            // here and printed.
                            shareINtent = new TweetComposer.Builder(VpnJapanMainActivity.this)
                                    .text(getString(R.string.description_306))
                                    .url(new URL(OrderParams.getAppUrl()))
                                    .image(imageUri)
                                    .createIntent();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        startActivityForResult(shareINtent, REQUEST_TWEET_SHARE);
                    }
                } else if (1 == object.getIntValue("jumpType")) {
                    try {
                        // The key is read as spelled, "tagertUrl". A bad URI or no matching
                        // browser throws, and the catch swallows it so the click still gets
                        // logged.
                        Uri uri = Uri.parse(object.getString("tagertUrl"));
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        it.addCategory(Intent.CATEGORY_BROWSABLE);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Bundle log1 = new Bundle();
                log1.putString("description", "首页底部banner点击");
                FirebaseAnalytics.getInstance(VpnJapanMainActivity.this)
                        .logEvent("banner_1_Click", log1);
            }
        });
        // Server data is requested only for tourists or logged-in users. Others get it later, when
        // LOGIN_SUCCESS or TOURIST_LOGIN_SUCCESS requests the lines again.
        if (Analytics.isTourist() || Analytics.isLoggedIn()) {
            mainPresenter.requestUserInfo();
            mainPresenter.requestBanners();
            mainPresenter.requestLines(true);
        }
        maybeShowRatePrompt();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad switches are still false here, so this shows the placeholder; applyAdConfig calls
        // refreshAdView again once the server settings arrive.
        refreshAdView();
        // Loaded now so that showInterstitialAd, called from onStart, can find a ready ad.
        interstitialAd = new InterstitialAd(this);
        // 设置插屏广告
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // 设置激励广告
        loadRewardedAd();
        mainPresenter.requestAdConfig();
    }

    /**
     * 刷新AdmobView广告
     */
    private void refreshAdView() {
        // Non-VIP users with banner ads enabled get a load request. The placeholder only swaps for
        // the ad in onAdLoaded, so a failed load leaves the current views as they are.
        if (!Analytics.isVip() && bannerAdEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    tuijian_img.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.VISIBLE);
                }
            });

        } else {
            tuijian_img.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示插屏广告
     */
    private void showInterstitialAd() {
        // An ad is shown only when one has already loaded. Otherwise a load is requested, so a
        // later onStart can show it.
        if (!Analytics.isVip() && interstitialEnabled) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * 显示加载圈
     */
    private void showCircle() {
        // Flags a start in progress; updateConnectState clears it once the connection is reported
        // up.
        startPending = true;
        //开始加载
        CommonUtils.loadDrawable(this, mStartVpnServerBtn, R.drawable.anniu_open,
                R.drawable.anniu_open);
    }

    /**
     * 启动VPN
     */
    private void startV2Ray() {
        showCircle();
        // startVService returns false when the service could not be started, and hideCircle then
        // runs at once instead of waiting for a state change.
        if (!Utils.INSTANCE.startVService(this, initialMode)) {
            hideCircle();
        }
    }

    /**
     * Each call builds a fresh RewardedAd; showRewardedAd checks isLoaded, so an ad still loading
     * is simply skipped.
     */
    private void loadRewardedAd() {
        rewardedAd = new RewardedAd(this, "YOUR_REWARDED_AD_UNIT_ID");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }


            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Prompts when rating is enabled ("pingfenFlage", default true), not yet rated, and seven days
     * have passed since "locTime". Seven days is 7 × 86400000 = 604800000 ms, and a missing
     * locTime of 0 always passes. Rating 3 or lower opens RateActivity; 4 or higher opens the
     * store URL. Either way "pingfenSuccess" is set, so the prompt does not return. Dismissing
     * only records the time, which pushes the next prompt out another week.
     */
    private void maybeShowRatePrompt() {
        long lastPrompt = CacheUtils.PreferenceStore.getLong("locTime", 0L);
        boolean enabled = CacheUtils.PreferenceStore.getBoolean("pingfenFlage", true);
        boolean alreadyRated = CacheUtils.PreferenceStore.getBoolean("pingfenSuccess", false);
        boolean intervalElapsed = (System.currentTimeMillis() - (86400000L * 7)) >= lastPrompt;
        if (enabled && !alreadyRated && intervalElapsed) {
            DialogHelper.getInstance().showRating(this, new DialogHelper.RatingCallback() {
                @Override
                public void onRated(int value) {
                    if (value <= 3) {
                        RateActivity.start(VpnJapanMainActivity.this, value);
                        Analytics.logEvent("三星或者以下", "评分弹框");
                    } else {
                        try {
                            Uri uri = Uri.parse(OrderParams.getAppUrl());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            it.addCategory(Intent.CATEGORY_BROWSABLE);
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Analytics.logEvent("三星以上", "评分弹框");
                    }
                    CacheUtils.PreferenceStore.putBoolean("pingfenSuccess", true);

                }

                @Override
                public void onDismiss() {
                    CacheUtils.PreferenceStore.putLong("locTime", System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * Needs both a loaded ad and the rewarded switch from applyAdConfig. Closing the ad starts
     * loading the next one.
     */
    private void showRewardedAd() {
        if (rewardedAd.isLoaded() && rewardedEnabled) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }


                @Override
                public void onRewardedAdClosed() {
                    loadRewardedAd(); // 加载新的广告给下次用
                }


                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                }


                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display
                    Log.d("testuser", "errorCode ;" + errorCode);
                }

            };

            rewardedAd.show(this, adCallback);
        }
    }

    /**
     * 每2秒刷新一次节点延迟，中断后停止
     */
    private void startPingLoop() {
        // Each pass calls pingOnce, which does the network work on its own thread, so a slow ping
        // does not stretch the two-second cadence. An interrupt that lands during pingOnce still
        // ends the loop, because the next sleep throws straight away.
        pingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends when destroyManual interrupts it, so it does not outlive the
                // activity.
                while (true) {
                    try {
                        pingOnce();
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        pingThread.start();
    }

    /**
     * ping服务器节点响应时间
     */
    private void pingOnce() {
        // While disconnected, the node's "add" host is pinged. While connected, tcping measures a
        // TCP connect to "add":"port" instead. The text is posted to ping_view on the UI thread,
        // and any exception is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isConnected) {
                        String host = selectedLine.getString("add");
                        String delay = Utils.INSTANCE.ping(host);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ping_view.setText(delay);
                            }
                        });
                    } else {
                        String host = selectedLine.getString("add");
                        int port = selectedLine.getIntValue("port");
                        String delay = Utils.INSTANCE.tcping(host, port);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ping_view.setText(delay);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Counts down the quota stored in "lineTitmeServers", in milliseconds. It does nothing if a
     * timer already exists or more than one day (86400000 ms) remains. Each tick splits the time
     * into hours, minutes and seconds: 3725000 ms is 3725 s, giving 1 h, 2 min, 5 s and the text
     * "01:02:05". The text is always stored, but only nodes whose groupType is not 0 show it.
     */
    private void startCountdown() {
        long remaining = CacheUtils.PreferenceStore.getLong("lineTitmeServers", 0L);
        if (sessionTimer != null || remaining > (86400000L * 1)) {
            return;
        }
        sessionTimer = new CountDownTimer(remaining, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int hour = 0;
                int min = 0;
                int second = 0;
                String str_second, str_minute, str_hour;
                int temp = (int) (millisUntilFinished / 1000);
                int hour_c = 60 * 60;
                hour = temp / hour_c;
                min = temp % hour_c / 60;
                second = temp % 60;
                str_second = second >= 10 ? second + "" : "0" + second;
                str_minute = min >= 10 ? min + "" : "0" + min;
                str_hour = hour >= 10 ? hour + "" : "0" + hour;
                sessionTimeText = str_hour + ":" + str_minute + ":" + str_second;
                if (selectedLine.getIntValue("groupType") != 0) {
                    session_status.setText(sessionTimeText);
                }

            }

            @Override
            public void onFinish() {
                // Resets the display and nulls the field, so a later startCountdown can create a
                // new timer.
                session_status.setText("00:00:00");
                sessionTimer.cancel();
                sessionTimer = null;
            }
        };
        sessionTimer.start();
    }

    private void hideCircle() {
    }


    private void stopCountdown() {
    }

    /**
     * The drawer is keyed on the main_left_drawer_layout view, so this opens or closes that drawer
     * only.
     */
    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(main_left_drawer_layout)) {
            drawerLayout.closeDrawer(main_left_drawer_layout);
        } else {
            drawerLayout.openDrawer(main_left_drawer_layout);
        }
    }


    /**
     * Code 0 is the VpnService consent request sent by both vpnHandler and the connect click. A
     * denied or cancelled consent does nothing, and the button stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    startV2Ray();
                }
                break;
            case REQUEST_TWEET_SHARE:
                mainPresenter.reportTweetShare();
                Analytics.logEvent("tweet分享完成", "tweet分享");

                break;
        }
    }

    /**
     * With the threshold 2 × 500 = 1000 ms: a first press at time t shows the toast and records t.
     * A press at t+800 is within 1000 ms, and since a time is recorded, it closes the screen. A
     * press at t+1500 shows the toast again and records the new time.
     */
    @Override
    public void onBackPressed() {
        //连接中返回桌面，否则1秒内连按两次才退出
        if (isConnected) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return;
        }
        long currentBackPressTime = System.currentTimeMillis();
        if (currentBackPressTime - lastBackPressTime > (2 * 500)) {
            Toast.makeText(ActivityRegistry.getContext(), getResources().getString(R.string.main_brack), Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentBackPressTime;
        } else if (lastBackPressTime > 0) {
            super.onBackPressed();
        }
    }

    /**
     * The EventBus registration comes before initViews, so events posted while the first requests
     * run are not missed. A ListPickerDialog is shown on every creation, including after
     * recreate() on LANGUAGE_SUCCESS.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(false);
        // The layout must be set before initViews, which uses the bound views.
        setContentView(R.layout.activity_japan_vpn_main);
        setTitleVisible(false);
        EventBus.getDefault().register(this);
        initViews();
        setupDrawer();

        new ListPickerDialog(this).show();
    }

    /**
     * Unregisters from EventBus and stops the timers and threads, so nothing keeps updating this
     * activity's views after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        destroyManual();
    }

    /**
     * Each reference is nulled after it is stopped, so calling this again does nothing.
     */
    private void destroyManual() {
        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer = null;
        }
        // Interrupting ends the ping and session loops, so they no longer hold this activity.
        if (pingThread != null) {
            pingThread.interrupt();
            pingThread = null;
        }
        if (sessionThread != null) {
            sessionThread.interrupt();
            sessionThread = null;
        }
    }


    /**
     * greenrobot EventBus delivers this method on the main thread, so views can be updated
     * directly.
     */
    public void onEventMainThread(EventUpdateView event) {
        switch (event.getType()) {
            // Logout stops the VPN if it is connected, opens the login screen, clears the user,
            // and finishes every activity in ActivityRegistry, this one included.
            case LOGINOUT_FLAGE: //注销了
                if (isConnected) {
                    Utils.INSTANCE.stopVService(this);
                }
                LoadingDialog.hide();
                startActivity(new Intent(this, JapanLoginActivity.class));
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                Analytics.clearUser();
                ActivityRegistry.finishAll();
                break;
            // Refreshes the account header for the current state (email for logged-in users, user
            // code for tourists) and asks the presenter for user info and banners again.
            case USER_DATA:
                if (Analytics.isLoggedIn()) {
                    outlogin_bt.setVisibility(View.VISIBLE);
                    tourist_accout.setVisibility(View.INVISIBLE);
                    tourist_accout.setText("");
                    mainPresenter.requestUserInfo();
                    AccountManager.refresh();
                    account_view.setText(CacheUtils.PreferenceStore.getString("email", ""));
                    login_icon.setImageResource(R.drawable.ic_user_login);
                } else if (Analytics.isTourist()) {
                    outlogin_bt.setVisibility(View.GONE);
                    tourist_accout.setVisibility(View.VISIBLE);
                    login_icon.setImageResource(R.drawable.ic_unlogin);
                    account_view.setText("sign in/sign up");
                    tourist_accout.setText(getString(R.string.description_307, CacheUtils.PreferenceStore.getString("userCode", "")));
                    mainPresenter.requestUserInfo();
                    AccountManager.refresh();
                }
                mainPresenter.requestBanners();
                Analytics.refreshUserState();
                break;
            case TAOCAN_BUY:
                if (Analytics.isTourist() || Analytics.isLoggedIn()) {
                    Analytics.syncPlans();
                } else {
                    Analytics.startTouristLogin();
                }
                break;
            case LOGIN_SUCCESS:
                mainPresenter.requestLines(true);
                refreshAdView();
                Analytics.syncPlans();
                break;
            // Tourist login and payment both reload lines and plans, and refresh the banner ad,
            // since VIP status may have changed.
            case TOURIST_LOGIN_SUCCESS:
            case PAY_SUCCESS:
                mainPresenter.requestLines(true);
                Analytics.syncPlans();
                refreshAdView();
                break;
            case LANGUAGE_SUCCESS:
                recreate();
                break;
            case MESSAGE_SUCCESS:
                int count = CacheUtils.PreferenceStore.getInt("messageCount", 0);
                if (count == 0) {
                    messageCountView.setVisibility(View.GONE);
                } else {
                    messageCountView.setVisibility(View.VISIBLE);
                    messageCountView.setText(String.valueOf(count));
                }
                break;
            // selectLine imports the new config first; if connected, stopCode then stops the
            // service and restarts it 1.5 s later on the new node.
            case LINE_DATA_SWITCH:
                selectLine(event.getJsonObject());
                if (isConnected) {
                    vpnHandler.sendEmptyMessage(stopCode);
                }
                break;
        }
    }

    /**
     * Redraws the button and status from isConnected, because the VPN may have changed while the
     * screen was hidden. This also logs a connect or disconnect event on each start. The presenter
     * is told it is in the foreground, and an interstitial is tried.
     */
    @Override
    protected void onStart() {
        CommonUtils.delay(this, 500L);
        super.onStart();
        updateConnectState(isConnected);
        mStartVpnServerBtn.setImageResource(isConnected ? R.drawable.anniu_close_icon : R.drawable.anniu_open_icon);
        connect_status.setText(isConnected ? R.string.description_230 : R.string.description_231);
        mainPresenter.setForeground(true);
        showInterstitialAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainPresenter.setForeground(false);
    }

    /**
     * One handler for all clickable views, chosen by view id.
     */
    @OnClick({R.id.start_vpn_server, R.id.menu_view_bt, R.id.pro_menu, R.id.share_support_view, R.id.code_view,
            R.id.language_menu, R.id.feedback_menu, R.id.settings_menu, R.id.share_menu, R.id.rate_menu, R.id.buy_now_view,
            R.id.message_menu, R.id.pay_layout_view, R.id.support_view, R.id.line_view, R.id.account_view, R.id.outlogin_bt, R.id.tourist_accout, R.id.enter_codes})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.start_vpn_server:
                // Before connecting, the tap is dropped if it came too fast or there is no
                // network. When the "intercept" flag is set, a notice is shown instead. When no
                // line groups are loaded, the lines are requested and the tap goes no further.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (!CommonUtils.isNetworkAvailable(this)) {
                    return;
                }
                boolean isIntercept = CacheUtils.PreferenceStore.getBoolean("intercept", false);
                if (isIntercept) {
                    ConfirmDialog confirmDialog = ConfirmDialog.create(this);
                    confirmDialog.setManagerInfoText(getString(R.string.description_285));
                    confirmDialog.show();
                    return;
                }
                if (serverGroups.size() == 0) {
                    mainPresenter.requestLines(true);
                    return;
                }
                if (!Analytics.isVip() && serverGroups.size() == 0) {
                    mainPresenter.requestLines(true);
                    return;
                }

                // Marks this as a manual action, so updateConnectState logs it as a manual start.
                pendingConnect = true;

                if (isConnected) {
                    Utils.INSTANCE.stopVService(this);

                } else {
                    Intent intent = VpnService.prepare(this);
                    if (intent == null) {

                        startV2Ray();

                    } else {
                        startActivityForResult(intent, 0);

                    }
                    // Non-VIP users get a rewarded ad on the connect path only, not on disconnect.
                    if (!Analytics.isVip()) {
                        showRewardedAd();
                    }
                }
                break;

            case R.id.account_view:
            case R.id.tourist_accout:
            case R.id.outlogin_bt:
                // Tourists are sent to login. Signed-in users get a confirm dialog whose confirm
                // posts LOGINOUT_FLAGE, which this activity then handles in onEventMainThread.
                if (Analytics.isTourist()) {
                    startActivity(new Intent(this, JapanLoginActivity.class));
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("af_description", "登录按钮_点击");
                    AppsFlyerLib.getInstance().trackEvent(this, "af_login", eventValue);

                    Bundle log1 = new Bundle();
                    log1.putString("description", "侧边栏登录入口点击");
                    FirebaseAnalytics.getInstance(this)
                            .logEvent("sidebar_login_click", log1);

                } else {
                    CancelConfirmDialog managerConfirmDialog = CancelConfirmDialog.create(this);
                    managerConfirmDialog.setManagerInfo(getString(R.string.description_136));
                    managerConfirmDialog.setConfirmCopyText(getString(R.string.description_114));
                    managerConfirmDialog.setCancelText(getString(R.string.description_115));
                    managerConfirmDialog.setConfirmCopyColor(getResources().getColor(R.color.c_FF6465F6));
                    managerConfirmDialog.setListener(new CancelConfirmDialog.CancelConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            EventBus.getDefault().post(new EventUpdateView(EventUpdateView.EventUpdateEnum.LOGINOUT_FLAGE));
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
                break;
            case R.id.line_view:
                // Passes the flat list, the groups and the current node to Line1Activity as JSON
                // strings, so the other screen works on its own copies.
                if (serverGroups.size() == 0) {
                    mainPresenter.requestLines(true);
                    return;
                }
                Line1Activity.start(this, lineServers.toJSONString(), serverGroups.toJSONString(), selectedLine.toJSONString());
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                Map<String, Object> eventValue4 = new HashMap<>();
                eventValue4.put("af_description", "picke your server");
                AppsFlyerLib.getInstance().trackEvent(this, "af_main_choose_node", eventValue4);
                Bundle log4 = new Bundle();
                log4.putString("description", "点击节点选项框");
                FirebaseAnalytics.getInstance(this)
                        .logEvent("server_location_selector", log4);
                break;
            // No break here: after logging, control falls through to the share screen like
            // pay_layout_view and pro_menu.
            case R.id.buy_now_view:
                Bundle log8 = new Bundle();
                log8.putString("description", "点击首页右上角go_premium按钮");
                FirebaseAnalytics.getInstance(this)
                        .logEvent("go_premium_home_click", log8);

            case R.id.pay_layout_view:
            case R.id.pro_menu:
                Share1Activity.start(this);
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("af_description", "share_入口按钮点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_main_share", eventValue);
                break;

            case R.id.code_view:
            case R.id.enter_codes:
                EnterCodeActivity.start(this);
                Map<String, Object> eventValue1 = new HashMap<>();
                eventValue1.put("af_description", "Enter Codes入口_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_main_inviteCode", eventValue1);
                break;
            case R.id.language_menu:
                startActivity(new Intent(this, LanguageActivity.class));
                Map<String, Object> eventValue2 = new HashMap<>();
                eventValue2.put("af_description", "Language_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_main_language", eventValue2);
                break;
            case R.id.feedback_menu:
                Feedback2Activity.start(this);
                Bundle log2 = new Bundle();
                log2.putString("description", "侧边栏feedback点击");
                FirebaseAnalytics.getInstance(this)
                        .logEvent("feedback_click", log2);
                break;
            case R.id.settings_menu:
                startActivity(new Intent(this, SettingsJapanActivity.class));
                Map<String, Object> eventValue5 = new HashMap<>();
                eventValue5.put("af_description", "Settings入口_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_main_setting", eventValue5);
                Bundle log3 = new Bundle();
                log3.putString("description", "侧边栏settings点击");
                FirebaseAnalytics.getInstance(this)
                        .logEvent("settings_click", log3);
                break;
            case R.id.share_menu:
                Share1Activity.start(this);
                Map<String, Object> eventValue6 = new HashMap<>();
                eventValue6.put("af_description", "share_入口按钮点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_main_share", eventValue6);
                break;
            case R.id.menu_view_bt:
                toggleDrawer();
                break;

            // Shows the same rating dialog as maybeShowRatePrompt, but does not set
            // "pingfenSuccess" or "locTime" and logs no rating events.
            case R.id.rate_menu:
                DialogHelper.getInstance().showRating(this, new DialogHelper.RatingCallback() {
                    @Override
                    public void onRated(int value) {
                        if (value <= 3) {
                            RateActivity.start(VpnJapanMainActivity.this, value);
                        } else {

                            try {
                                Uri uri = Uri.parse(OrderParams.getAppUrl());
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                it.addCategory(Intent.CATEGORY_BROWSABLE);
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(it);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
            case R.id.message_menu:
                MessageActivity.start(this);
                Map<String, Object> eventValue7 = new HashMap<>();
                eventValue7.put("af_description", "Message");
                AppsFlyerLib.getInstance().trackEvent(this, "af_main_message", eventValue7);
                Bundle log5 = new Bundle();
                log5.putString("description", "侧边栏message点击");
                FirebaseAnalytics.getInstance(this)
                        .logEvent("message_click", log5);

                break;
            // Opens Zendesk messaging with the chat engine.
            case R.id.support_view:
                MessagingActivity.builder()
                        .withEngines(ChatEngine.engine())
                        .show(this);
                Analytics.logEvent("启动客服", "客服");
                break;
            default:
                break;
        }
    }

    /**
     * Set by showCircle and cleared when the connection comes up.
     */
    private boolean startPending;

    /**
     * The one place the button, status text, colour and waveform follow the connection state. It
     * sets isConnected itself, then clears pendingConnect, so later automatic changes are logged
     * as "current selected node". Disconnect also logs connectDuration.
     */
    private void updateConnectState(boolean update) {
        isConnected = update;

        if (update) {
            mStartVpnServerBtn.setImageResource(R.drawable.anniu_close_icon);
            connect_status.setText(R.string.description_230);
            connect_status.setTextColor(getResources().getColor(R.color.c_FF05D700));
            hideCircle();
            if (startPending) {
                startPending = false;
            }
            Bundle log4 = new Bundle();
            log4.putString("description", "开始连接");
            FirebaseAnalytics.getInstance(this)
                    .logEvent("connect", log4);
            Analytics.logEvent((!pendingConnect ? "当前选择节点 :" : "手动点击开始节点") + selectedLineName + " 节点 aid :" + selectedLineAid, "当前节点链接状态 :开始连接");
        } else {
            mStartVpnServerBtn.setImageResource(R.drawable.anniu_open_icon);
            connect_status.setText(R.string.description_231);
            connect_status.setTextColor(getResources().getColor(R.color.color_ff4545));
            hideCircle();
            stopCountdown();
            Analytics.logEvent((!pendingConnect ? "当前选择节点 :" : "手动点击开始节点") + selectedLineName + " 节点 aid :" + selectedLineAid, "当前节点链接状态 :断开连接链接时长：" + connectDuration);
            Bundle log4 = new Bundle();
            log4.putString("description", "断开连接");
            FirebaseAnalytics.getInstance(this)
                    .logEvent("disconnect", log4);
        }
        mConnectBodong.setRun(isConnected);
        pendingConnect = false;
    }

    /***
     *切换线路节点
     */
    private void selectLine(JSONObject object) {
        selectedLine = object;
        selectedLineName = selectedLine.getString("name");
        selectedLineAid = selectedLine.getString("aid");
        AngConfigManager.INSTANCE.importConfigNews(object.toJSONString());
        CommonUtils.loadIcon(VpnJapanMainActivity.this, country_icon_view,
                object.getString("icon"), R.drawable.mis_default_error);
        country_text_view.setText(object.getString("name"));
        // Persisted so that initViews and setLineList can restore this choice later.
        CacheUtils.PreferenceStore.putString("selectLineData", selectedLine.toJSONString());
        pingOnce();
    }

    /**
     * 设置banner缓存列表
     */
    @Override
    public void loadBanners(JSONObject data) {
        // Both lists are cleared and rebuilt together, keeping their indices aligned for the click
        // handler. empty_view appears when the server returns no banners.
        bannerList.clear();
        bannerImages.clear();
        JSONArray banner = data.getJSONArray("list");
        bannerList.addAll(banner);


        for (int i = 0; i < bannerList.size(); i++) {
            JSONObject object = bannerList.getJSONObject(i);
            bannerImages.add(new LocalImageInfo(object.getString("imgUrl")));
        }
        xbanner.setBannerData(bannerImages);
        empty_view.setVisibility(bannerList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置session显示
     */
    @Override
    public void refreshSessionStatus() {
        // Writes 0 to "lineTitmeServers", so a later onSessionQuota reads no remaining quota time
        // and lets the elapsed counter run. VIP users see description_174 filled with 0.
        long endVipTime = CacheUtils.PreferenceStore.getLong("endVipTime", 0L);
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - endVipTime;
        long oneDayInMillis = 24 * 60 * 60 * 1000;
        int comparisonResult;
        if (timeDifference < oneDayInMillis) {
            comparisonResult = -1; // 不到1天
        } else if (timeDifference == oneDayInMillis) {
            comparisonResult = 0; // 正好1天
        } else {
            comparisonResult = 1; // 超过1天
        }
        CacheUtils.PreferenceStore.putLong("lineTitmeServers", 0L);
        if (Analytics.isVip())
            session_status.setText(getString(R.string.description_174, String.valueOf(0)));

    }

    /**
     * 设置线路列表
     */
    @Override
    public synchronized void setLineList(JSONArray remoteGroups) {
        lineServers.clear();
        for (int i = 0; i < remoteGroups.size(); i++) {
            JSONObject remoteGroup = remoteGroups.getJSONObject(i);
            for (int j = 0; j < remoteGroup.getJSONArray("groupList").size(); j++) {
                JSONObject groupList = remoteGroup.getJSONArray("groupList").getJSONObject(j);
                for (int z = 0; z < groupList.getJSONArray("vmessList").size(); z++) {
                    JSONObject groupBean = groupList.getJSONArray("vmessList").getJSONObject(z);


                    groupBean.put("groupType", remoteGroup.getIntValue("type"));
                    groupBean.put("icon1", remoteGroup.getString("icon"));

                    groupBean.put("icon2", groupList.getString("icon"));

                    groupBean.put("name1", remoteGroup.getString("typeName"));

                    groupBean.put("name2", groupList.getString("name"));

                    groupBean.put("isShowTitle1", j == 0 && z == 0);

                    groupBean.put("isShowTitle2", z == 0);

                    groupBean.put("isShow1", remoteGroup.getIntValue("isShow") == 1);
                    groupBean.put("isShow2", groupList.getIntValue("isShow") == 1);

                    groupBean.put("userFlag", remoteGroup.getBooleanValue("userFlag"));
                }
                lineServers.addAll(groupList.getJSONArray("vmessList"));

            }
        }
        serverGroups.clear();
        serverGroups.addAll(remoteGroups);
        String selectedLineStr = CacheUtils.PreferenceStore.getString("selectLineData", "");
        if (!TextUtils.isEmpty(selectedLineStr)) {
            // The saved snapshot is re-selected as stored, not matched against the fresh list, so
            // fields refreshed by the server are not copied into it.
            selectLine(JSON.parseObject(selectedLineStr));
        } else {
            selectLine(lineServers.getJSONObject(0));
        }
    }

    /***
     * 设置广告配置列表
     * @param data
     */
    @Override
    public void applyAdConfig(JSONArray data) {
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = data.getJSONObject(i);
            String key = object.getString("key");
            switch (key) {
                case "YOUR_BANNER_AD_UNIT_ID": // bannerId
                    bannerAdEnabled = object.getBoolean("status");
                    break;
                case "YOUR_REWARDED_AD_UNIT_ID": // rewardedId
                    rewardedEnabled = object.getBoolean("status");
                    break;
                case "YOUR_INTERSTITIAL_AD_UNIT_ID": // interstitial
                    interstitialEnabled = object.getBoolean("status");
                    break;
            }
        }
        refreshAdView();
    }

    @Override
    public void onConnectionChanged(boolean connected, int durationSeconds) {
        if (isConnected != connected) {
            isConnected = connected;
            connectDuration = durationSeconds;
            updateConnectState(connected);
            startSessionTimer(durationSeconds);
        }
    }

    @Override
    public void showNotice(String message) {
        DialogHelper.getInstance().showNotice(this, message);
    }

    @Override
    public void onSessionQuota(long sessionTime, long vipTime, long specialTime) {
        if (sessionTime == 0 && (vipTime > 0 || specialTime > 0)) {
            startCountdown();
            return;
        } else {
            if (sessionTime > 0) {
                session_status.setText(getString(R.string.description_174, String.valueOf(sessionTime)));
            }
        }
        sessionRemaining = CacheUtils.PreferenceStore.getLong("lineTitmeServers", 0L);
        if (sessionRemaining > 0) {
            sessionStatusDec.setVisibility(View.VISIBLE);
        } else {
            sessionStatusDec.setVisibility(View.GONE);
        }
    }

    /**
     * On disconnect, shows the report for the current node and duration. When quota time remains,
     * no elapsed counter runs; otherwise one thread counts up from durationSeconds.
     */
    private void startSessionTimer(int durationSeconds) {
        if (!isConnected) {
            DialogHelper.getInstance().showConnectionReport(this, selectedLine, connectDuration);
        }
        if (sessionRemaining > 0) {
            sessionStatusDec.setVisibility(View.VISIBLE);
            return;
        }
        sessionStatusDec.setVisibility(View.GONE);
        // A thread still looping from a quick reconnect goes on counting from this duration.
        sessionSeconds = durationSeconds;
        if (timerRunning) {
            return;
        }
        // Set before the thread starts, so a change that follows at once cannot start a second one.
        timerRunning = true;
        sessionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs while connected with no quota time. Each second it adds one and formats
                    // the parts from CommonUtils.splitTime, padding missing leading parts with 00:
                    // [7] gives 00:00:07, [3, 7] gives 00:03:07, and [1, 2, 5] gives 01:02:05.
                    while (isConnected && sessionRemaining <= 0) {
                        timerRunning = true;
                        Thread.sleep(1000);
                        sessionSeconds++;
                        int[] times = CommonUtils.splitTime(sessionSeconds);
                        if (times.length == 1) {
                            sessionTimeText = "00:00:" + (times[0] >= 10 ? times[0] : ("0" + times[0]));
                        } else if (times.length == 2) {
                            sessionTimeText = "00:" + (times[0] >= 10 ? times[0] : ("0" + times[0])) + ":" + (times[1] >= 10 ? times[1] : ("0" + times[1]));
                        } else if (times.length == 3) {
                            sessionTimeText = (times[0] >= 10 ? times[0] : ("0" + times[0])) + ":" + (times[1] >= 10 ? times[1] : ("0" + times[1])) + ":" + (times[2] >= 10 ? times[2] : ("0" + times[2]));
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                session_status.setText(sessionTimeText);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Cleared whether the loop ended or was interrupted, so the next connection can
                // start a new thread.
                timerRunning = false;
            }
        });
        sessionThread.start();
    }
}
