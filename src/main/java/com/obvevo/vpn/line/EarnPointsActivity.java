/*
 * Shows the user's point balance, a banner ad and a list of point-earning tasks, and runs each
 * task's flow through to a server award. A tapped task sets selPointType and the isGetAding gate;
 * interstitial and check-in tasks show a points dialog first, while the video task shows a
 * rewarded ad and picks its points only after the ad closes. The shared fields selPointType,
 * mPointsNum, isGetAding and isRewardedVideoAdRewarded carry state between the click handlers, the
 * dialogs and the ad SDK callbacks, which arrive later and in any order. Every award goes through
 * pointRewardGiveAway, which saves the returned user, refreshes the total and notifies other
 * screens over EventBus. The ad listeners are registered in initView and removed in onDestroy, so
 * they live exactly as long as this activity.
 */
package com.obvevo.vpn.line;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityTarnPointsBinding;
import com.obvevo.vpn.dialog.CheckInDialog;
import com.obvevo.vpn.dialog.EarnPointsDialog;
import com.obvevo.vpn.dialog.WatchVideoDialog;
import com.obvevo.vpn.dialog.WhatPityDialog;
import com.obvevo.vpn.event.UserInfoEvent;
import com.obvevo.vpn.line.adapter.EarnPointAdapter;
import com.obvevo.vpn.line.bean.CheckInConfigBean;
import com.obvevo.vpn.line.bean.CheckInConfigData;
import com.obvevo.vpn.line.bean.PointBean;
import com.obvevo.vpn.manager.ClickEventStatisticsManager;
import com.obvevo.vpn.manager.PointsManager;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.point.bean.PointRewardBean;
import com.obvevo.vpn.point.vm.PointVm;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.openmediation.sdk.banner.AdSize;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.interstitial.InterstitialAdListener;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ButtonFastClickUtil;
import com.yx.librarybase.utils.LogUtil;
import com.yx.librarybase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class EarnPointsActivity extends BaseActivity {

    /**
     * Also reassigned in checkInConfig, and read in onRewardedVideoAdClosed to decide which task a
     * finished rewarded video pays for.
     */
    private int selPointType = 0;//当前选择哪项任务 1:插页广告   3：激励视频    4：签到
    private ActivityTarnPointsBinding dataBinding;
    /**
     * Holds the amount chosen before an ad is shown, so onRewardedVideoAdClosed can award the same
     * number doubled; it is reset to 0 before a plain video task.
     */
    private int mPointsNum;
    private MyInterstitialAdListener mInterstitialAdListener;//插页广告监听器
    private MyRewardedVideoListener mMyRewardedVideoListener;//激励视频监听器
    /**
     * A gate against starting a second task flow while one is pending. Many paths clear it: any
     * award response, a missing ad, ad close, show failure or unavailability, and dismissing the
     * check-in dialog.
     */
    private boolean isGetAding;//是否正在从广告那边获取积分[false:未从广告那边获取积分时,可重新获取积分]
    /**
     * Counts task-list fetch retries and is never reset, so at most three retries happen for the
     * whole life of the activity.
     */
    private int count;
    /**
     * Set only by onRewardedVideoAdRewarded, then read and cleared in onRewardedVideoAdClosed. An
     * ad closed without a reward therefore takes the "no double" dialog path.
     */
    private boolean isRewardedVideoAdRewarded;// mediation 激励视频是否获取了奖励
    private EarnPointAdapter mEarnPointAdapter;//积分任务列表
    private static final String TAG = EarnPointsActivity.class.getName();
    /**
     * These codes are compared with PointBean.getType(); several methods also use the bare
     * literals 1, 3 and 4 for the same values.
     */
    private static final int TYPE_INTERSTITIAL = 1;//插页广告
    private static final int TYPE_WATCH_VIDEO = 3;//观看视频
    private static final int TYPE_CHECK_IN = 4;//签到
    private static final int TYPE_INVITE = 5;//邀请更多好友
    private static final int TYPE_ENTER_CODE = 6;//输入邀请码
    /**
     * Passed to EnterCodesActivity and matched in onActivityResult to update the enter-code task.
     */
    private static final int REQ_ENTER_CODE = 1003;
    private BannerAd mBannerAd;

    @Override
    protected View getLayoutView() {
        // Stored in a field because freshPoints and the banner listener write into this binding's
        // views.
        dataBinding = ActivityTarnPointsBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.title_point));
        toolbarView.setRightText(getResources().getString(R.string.txt_description));
        toolbarView.setRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointsDescriptionActivity.luanchActivity(EarnPointsActivity.this);
                userActionRecord("积分列表_描述");
            }
        });

        RecyclerView rcyView = findViewById(R.id.rcyView);//积分任务列表
        rcyView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mEarnPointAdapter = new EarnPointAdapter();
        rcyView.setAdapter(mEarnPointAdapter);
        // Every tap is first debounced. The three reward tasks then also pass the isGetAding gate,
        // while invite and enter-code only navigate.
        mEarnPointAdapter.setOnItemClickListener(new EarnPointAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PointBean pointBean) {
                if (ButtonFastClickUtil.isFastClick()) {
                    return;
                }
                // Recorded for every type, even one that returns early at the gate, because later
                // ad callbacks look up the task by this value.
                selPointType = pointBean.getType();
                int pointsType = pointBean.getType();
                if (pointsType == TYPE_INTERSTITIAL) {//插页广告
                    if (isGetAding) {
                        return;
                    }
                    isGetAding = true;
                    // The interstitial task picks its points locally and shows them at once;
                    // nothing is awarded until the user presses Get it or watches the doubling
                    // video.
                    int rand = getRandom(pointBean);
                    mPointsNum = rand;
                    setPointNumber(rand, pointBean, false);
                    ClickEventStatisticsManager.earn_points_tap_get_points(EarnPointsActivity.this);
                    userActionRecord("积分列表_观看插页广告");
                } else if (pointsType == TYPE_WATCH_VIDEO) {//观看视频
                    if (isGetAding) {
                        return;
                    }
                    isGetAding = true;
                    mPointsNum = 0;//每次观看广告前，积分先经置为0，以免获取上一次的缓存积分
                    ClickEventStatisticsManager.earn_points_watch_video(EarnPointsActivity.this);
                    // If no rewarded ad is ready, showRewarded clears the gate and starts a load,
                    // so the user can tap again later.
                    showRewarded();
                    userActionRecord("积分列表_观看激励广告");
                } else if (pointsType == TYPE_CHECK_IN) {//签到
                    if (isGetAding) {
                        return;
                    }
                    isGetAding = true;
                    // isManual true lets checkInConfig show the day list even when today is
                    // already checked in.
                    showCheckInDialog(pointBean, true);
                    userActionRecord("积分列表_签到");
                } else if (pointsType == TYPE_INVITE) {//邀请更多好友
                    ClickEventStatisticsManager.earn_points_invite_friends(EarnPointsActivity.this);
                    InviteActivity.luanchActivity(EarnPointsActivity.this);
                    // Shown alongside the launched activity and never awarded, so the gate is
                    // neither checked nor set here.
                    if (InterstitialAd.isReady()) {//邀请朋友插页广告，不产生积分
                        InterstitialAd.showAd();
                    }else {
                        LogUtil.e("test", "邀请页插页广告没准备好");
                    }
                    userActionRecord("积分列表_邀请更多好友");
                } else if (pointsType == TYPE_ENTER_CODE) {//输入邀请码
                    ClickEventStatisticsManager.earn_points_enter_code(EarnPointsActivity.this);
                    EnterCodesActivity.luanchActivity(EarnPointsActivity.this, REQ_ENTER_CODE);
                    if (InterstitialAd.isReady()) {//输入邀请码插页广告，不产生积分
                        InterstitialAd.showAd();
                    }else {
                        LogUtil.e("test", "邀请码插页广告没准备好");
                    }
                    userActionRecord("积分列表_邀请码");
                }
            }
        });
        // freshPoints shows the cached balance at once. The ad listeners are registered before the
        // list loads so that later availability changes can update the task rows.
        initBanner();

        freshPoints();
        initListener();
        getPointList();
    }

    private void initBanner() {
        // A placement id for the OpenMediation banner; the loaded view arrives in
        // AdBannerListener.onBannerAdLoaded.
        mBannerAd = new BannerAd("9911", new AdBannerListener());
        mBannerAd.setAdSize(AdSize.BANNER);
        UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);
        mBannerAd.loadAd();
    }

    class AdBannerListener implements BannerAdListener {

        @Override
        public void onBannerAdLoaded(String placementId, View adView) {
            // Android refuses to add a view that already has a parent, so a banner view reused
            // from an earlier container is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Clearing the container keeps only the newest banner when the SDK reports several
            // loads.
            dataBinding.bannerContainer.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            dataBinding.bannerContainer.addView(adView, params);
        }


        @Override
        public void onBannerAdLoadFailed(String placementId, Error error) {

        }

        @Override
        public void onBannerAdClicked(String placementId) {

        }
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    /**
     * 刷新积分总数
     */
    private void freshPoints() {
        UserEntity userInfo = UserManager.getInstance().getUserInfo();
        // A missing user shows "0" rather than failing.
        String pointNumber = userInfo != null ? userInfo.pointNumber : "0";
        dataBinding.tvTotalPoints.setText(pointNumber);
    }


    //获取积分任务列表
    private void getPointList() {
        // A null result from PointsManager means no cached list, so the list is fetched from the
        // server; otherwise the cached beans are reused.
        List<PointBean> points = PointsManager.getInstance().getPoints();
        if (points == null) {
            LoadingDialogUtil.showProgress(this);
            ViewModelProvider mViewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
            PointVm pointVm = mViewModelProvider.get("PointVm", PointVm.class);
            // The callback value is either a String error message or the task list, so it is told
            // apart by instanceof.
            pointVm.getPointRewardList().observe(this, new Observer<Object>() {
                @Override
                public void onChanged(@Nullable Object obj) {
                    LoadingDialogUtil.hideProgress();
                    if (obj instanceof String) {
                        // Each failure calls getPointList again and registers a new observer, up
                        // to three retries before the list stays empty.
                        if (count < 3) {//如果获取失败，则重新去获取
                            getPointList();
                            count++;
                        }
                    } else {
                        List<PointBean> pointBeanList = (ArrayList<PointBean>) obj;
                        PointsManager.getInstance().savePoints(pointBeanList);
                        if (points == null && pointBeanList != null) {
                            mEarnPointAdapter.getData().clear();
                            for (PointBean pointBean : pointBeanList) {
                                // A task's prepared flag follows its ad's readiness: interstitial
                                // for type 1, rewarded video for type 3, and always true
                                // otherwise.
                                pointBean.setPerpared(true);
                                if (pointBean.getType() == TYPE_INTERSTITIAL) {
                                    pointBean.setPerpared(InterstitialAd.isReady());
                                } else if (pointBean.getType() == TYPE_WATCH_VIDEO) {
                                    pointBean.setPerpared(RewardedVideoAd.isReady());
                                } else {
                                    pointBean.setPerpared(true);
                                }
                            }
                            mEarnPointAdapter.addData(pointBeanList);

                            //自动触发签到
                            PointBean pointCheckInBean = getCheckInPoint(pointBeanList);
                            if (pointCheckInBean != null) {
                                showCheckInDialog(pointCheckInBean, false);
                            }
                        }
                    }
                }
            });
        } else {
            // The cached beans have their prepared flags refreshed, because ad readiness may have
            // changed since they were saved.
            if (points != null) {
                for (PointBean pointBean : points) {
                    if (pointBean.getType() == TYPE_INTERSTITIAL) {
                        pointBean.setPerpared(InterstitialAd.isReady());
                    } else if (pointBean.getType() == TYPE_WATCH_VIDEO) {
                        pointBean.setPerpared(RewardedVideoAd.isReady());
                    } else {
                        pointBean.setPerpared(true);
                    }
                }
                mEarnPointAdapter.addData(points);

                //自动触发签到
                PointBean pointCheckInBean = getCheckInPoint(points);
                if (pointCheckInBean != null) {
                    showCheckInDialog(pointCheckInBean, false);
                }
            }
        }
    }

    //获取签到任务对象
    private PointBean getCheckInPoint(List<PointBean> pointBeanList) {
        if (pointBeanList != null) {
            for (PointBean pointBean : pointBeanList) {
                if (pointBean.getType() == TYPE_CHECK_IN) {
                    return pointBean;
                }
            }
        }
        return null;
    }

    //触发自动签到弹框
    private void showCheckInDialog(PointBean pointCheckInBean, boolean isManual) {
        ClickEventStatisticsManager.earn_points_check_in(EarnPointsActivity.this);
        checkInConfig(pointCheckInBean, isManual);
    }

    //展示获取到积分的弹框
    private void setPointNumber(int num, PointBean pointBean, boolean isWatchVideo) {
        EarnPointsDialog earnPointsDialog = new EarnPointsDialog(this);
        earnPointsDialog.setOnItemClickListener(new EarnPointsDialog.OnItemClickListener() {

            @Override
            public void onGetItClick(Dialog dialog) {
                Log.e("test", "onGetItClick num :  " + num + " pointBean : " + pointBean);
                // Get it always claims the plain amount (isDouble false); only the rewarded-video
                // close path claims a doubled one.
                pointRewardGiveAway(num, pointBean, false);
                if (isWatchVideo) {
                    if (InterstitialAd.isReady()) {
                        InterstitialAd.showAd();
                    }
                }
                int type = pointBean.getType();
                if (type == 1) {
                    userActionRecord("积分列表_观看激励广告积分弹框_Get_it");
                } else if (type == 4) {
                    userActionRecord("积分列表_签到_Get_it");
                } else if (type == 3) {
                    userActionRecord("积分列表_观看激励广告积分弹框_Get_it");
                }
            }

            @Override
            public void onWatchVideoClick(Dialog dialog) {
                // The gate is cleared before showRewarded. If the ad shows, its close callback
                // awards mPointsNum doubled for selPointType; if not, the dialog's offer is simply
                // lost.
                isGetAding = false;
                int type = pointBean.getType();
                if (type == 1) {
                    ClickEventStatisticsManager.dialog_double_poits(EarnPointsActivity.this);
                    userActionRecord("积分列表_观看插页广告积分弹框_观看激励广告获取双倍");
                } else if (type == 4) {
                    ClickEventStatisticsManager.dialog_check_in_double(EarnPointsActivity.this);
                    userActionRecord("积分列表_签到_观看激励广告");
                }
                // Only interstitial (1) and check-in (4) tasks offer doubling, so a type-3
                // dialog's video button does nothing beyond the gate reset.
                if (type == 1 || type == 4) {
                    showRewarded();
                }
            }
        });
        earnPointsDialog.show();
        earnPointsDialog.setDialogTitle("Successsfully Rewarded");
        // The multiple comes from the task bean; for check-in, CheckInDialog may have overwritten
        // it through setMultiple.
        earnPointsDialog.setPointNumber(num, pointBean.getMultiple(), isWatchVideo);//已成功获得积分

    }

    private void initListener() {
        setInterstitialListener();
        setRewardedListener();
    }

    //设置插页广告 加载及监听器
    public void setInterstitialListener() {
        // The SDK holds one listener registration until removeAdListener in onDestroy; the load
        // starts now so an ad may be ready by the first tap.
        mInterstitialAdListener = new MyInterstitialAdListener();
        InterstitialAd.setAdListener(mInterstitialAdListener);
        // Recommend loading ads in advance, whether ads are loaded or not.
        InterstitialAd.loadAd();
    }

    //设置激励视频 加载及监听器
    public void setRewardedListener() {
        mMyRewardedVideoListener = new MyRewardedVideoListener();
        RewardedVideoAd.setAdListener(mMyRewardedVideoListener);
        // Recommend loading ads in advance, whether ads are loaded or not.
        RewardedVideoAd.loadAd();
    }

    /**
     * 显示插页广告  show interstitial ad
     */
    public void showInterstitialAd() {
        // When no ad is ready, the gate is cleared and a load is requested, so callers such as
        // pointRewardGiveAway end their flow without an ad.
        if (InterstitialAd.isReady()) {
            LogUtil.e(TAG, "showInterstitialAd isReady true");
            InterstitialAd.showAd();
        } else {
            isGetAding = false;
            InterstitialAd.loadAd();
            LogUtil.e(TAG, "showInterstitialAd isReady false");
        }
    }

    /**
     * 显示激励视频 show RewardedVideo ad
     */
    public void showRewarded() {
        // Same pattern as showInterstitialAd: a missing ad releases the gate and requests a load,
        // and the user must tap again.
        if (RewardedVideoAd.isReady()) {
            LogUtil.e(TAG, "showRewarded isReady true");
            RewardedVideoAd.showAd();
        } else {
            isGetAding = false;
            RewardedVideoAd.loadAd();
            LogUtil.e(TAG, "showRewarded isReady false");
        }
    }

    /**
     * 获取随机数
     *
     * @param pointBean
     * @return
     */
    private int getRandom(PointBean pointBean) {
        // Example with range 10–100: endMax is 101 and haftMax is 50, which exceeds 10, so endMax
        // becomes 50 and the result falls in 10–49.
        int endMax = (int) pointBean.getMaxRange() + 1;
        int startMin = (int) pointBean.getMinRange();//返回的最小积分和最大积分之间的随机数
        int haftMax = endMax / 2;
        Random random = new Random();
        // nextInt(10) returns 0–9, so the first test is always true and halving happens whenever
        // half the bound is above the minimum.
        int randomScale = random.nextInt(10);
        if (randomScale <= 9 && haftMax > startMin) {//缩小最大积分上限值 为 现最大积分上限值的一半（仍须大于最小积分）
            endMax = haftMax;
        }
        // For a range of 10–10, endMax is 11 and the half (5) is not above 10, so nextInt(1) gives
        // exactly 10. A maximum below the minimum makes the bound non-positive, and nextInt
        // throws.
        int rand = random.nextInt(endMax - startMin) + startMin;
        return rand;
    }

    //触发积分奖励
    private void pointRewardGiveAway(int num, PointBean pointBean, boolean isDouble) {
        // Reuses the activity-scoped PointVm under the key "PointVm"; the progress dialog stays
        // until the server answers.
        LoadingDialogUtil.showProgress(this);
        ViewModelProvider mViewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        PointVm pointVm = mViewModelProvider.get("PointVm", PointVm.class);
        pointVm.pointGiveAway(pointBean.getId(), isDouble, num).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object obj) {
                LoadingDialogUtil.hideProgress();
                // Any server answer, success or error, releases the gate, so the user can start
                // another task.
                isGetAding = false;
                if (obj instanceof String) {//获取积分错误
                    String errorMsg = (String) obj;
                    ToastUtil.showToast(errorMsg);
                } else {
                    PointRewardBean pointRewardBean = (PointRewardBean) obj;
                    UserEntity userInfo = pointRewardBean.getUserInfo();
                    // Only a response that carries user info updates the saved user, the total and
                    // other listeners; otherwise the balance stays as shown.
                    if (userInfo != null) {
                        UserManager.getInstance().saveUserInfo(userInfo);//更新用户信息
                        freshPoints();//刷新积分显示
                        EventBus.getDefault().post(new UserInfoEvent());//通知其他人更新
                    }
                    if (!isFinishing()) {
                        int type = pointBean.getType();
                        // After a plain interstitial or check-in award, one interstitial follows.
                        // A doubled award came from a rewarded video, so no further ad is shown.
                        if ((type == 1 || type == 4) && !isDouble) {
                            showInterstitialAd();
                        }
                    }
                }
            }
        });
    }

    //弹出插页广告 领取积分弹框
    private void showIntersDialog(int num, PointBean pointBean) {
        // A positive multiple selects the text with both the points and the multiple; otherwise a
        // text with the points alone.
        int multiple = pointBean.getMultiple();
        String desc = multiple > 0 ? getResources().getString(R.string.txt_finish_video_get2, num, multiple) : getResources().getString(R.string.txt_finish_video_get, num);
        String title = getResources().getString(R.string.title_congratulations);
        showVideoPointDialog(num, multiple, title, desc, pointBean, true, true, false);
    }

    //弹出视频广告 领取积分弹框
    private void showVideoPointDialog(int num, int multiple, String title, String desc, PointBean pointBean, boolean isShowGetBtn, boolean isShow, boolean isShowBtnOK) {
        WatchVideoDialog watchVideoDialog = new WatchVideoDialog(this, new WatchVideoDialog.OnClickListener() {
            @Override
            public void onGetItClick() {//立即领取
                ClickEventStatisticsManager.dialog_get_it(EarnPointsActivity.this);
                pointRewardGiveAway(num, pointBean, false);
                // An interstitial follows Get it only when the title contains "Video". Both
                // existing callers pass a resource string, so this depends on that text.
                if (title.contains("Video")) {
                    if (InterstitialAd.isReady()) {
                        InterstitialAd.showAd();
                    }
                }
            }

            @Override
            public void onWatchVideoClick() {//观看视频获取双倍
                // Mirrors EarnPointsDialog's doubling path: the gate is released and, for types 1
                // and 4, the rewarded video's close callback makes the doubled award.
                isGetAding = false;
                int type = pointBean.getType();
                if (type == 1) {
                    ClickEventStatisticsManager.dialog_double_poits(EarnPointsActivity.this);
                } else if (type == 4) {
                    ClickEventStatisticsManager.dialog_check_in_double(EarnPointsActivity.this);
                }
                if (type == 1 || type == 4) {
                    showRewarded();
                }
            }
        });

        watchVideoDialog.show();
        watchVideoDialog.setShowGetBtn(isShowGetBtn);
        watchVideoDialog.setShowDoublePoint(isShow);
        watchVideoDialog.setTitle(title);
        watchVideoDialog.setDesc(desc);
        watchVideoDialog.setSubTitle("+" + num);
        // The dialog receives both the base amount and the multiple, so it can label the doubled
        // reward.
        watchVideoDialog.setDoubleBtnText(num, multiple);
        watchVideoDialog.setShowBtnOk(isShowBtnOK);

    }


    class MyInterstitialAdListener implements InterstitialAdListener {

        /**
         * Only the first interstitial task's row is updated. Losing availability also clears the
         * gate, so a tap waiting on an ad that never comes is not blocked forever.
         */
        public void onInterstitialAdAvailabilityChanged(boolean b) {
            LogUtil.e("test", "InterstitialAd onInterstitialAdAvailabilityChanged b : " + b);
            List<PointBean> pointBeanList = mEarnPointAdapter.getData();
            for (PointBean pointBean : pointBeanList) {
                if (pointBean.getType() == TYPE_INTERSTITIAL) {
                    if (!b) {//有可能存在确保没有准备好的情况，此处为了避免用户一直等待，重置下本地的标识
                        isGetAding = false;
                    }
                    pointBean.setPerpared(b);
                    break;
                }
            }
            mEarnPointAdapter.notifyDataSetChanged();
        }

        public void onInterstitialAdShowed(Scene scene) {
            LogUtil.e(TAG, "InterstitialAd onInterstitialAdShowed ... ");
        }

        public void onInterstitialAdShowFailed(Scene scene, Error error) {
            LogUtil.e(TAG, "InterstitialAd onInterstitialAdShowFailed error: " + error.getErrorMessage());
            // A failed show ends the flow; the already shown points dialog has been closed, and
            // nothing is awarded.
            isGetAding = false;
        }

        public void onInterstitialAdClosed(Scene scene) {
            LogUtil.e(TAG, "InterstitialAd onInterstitialAdClosed ... ");
            // Closing the interstitial frees the gate. The award itself is separate, since
            // pointRewardGiveAway is called before or independently of this ad.
            isGetAding = false;
        }

        public void onInterstitialAdClicked(Scene scene) {
            Log.e(TAG, "InterstitialAd onInterstitialAdClicked ... ");
        }
    }


    /**
     * 可实现自定义激励回调函数
     */
    class MyRewardedVideoListener implements RewardedVideoListener {
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean b) {
            // Same row update as the interstitial listener, applied to the first type-3 task.
            LogUtil.e(TAG, "RewardedVideoAd onRewardedVideoAvailabilityChanged b: " + b);
            List<PointBean> pointBeanList = mEarnPointAdapter.getData();
            for (PointBean pointBean : pointBeanList) {
                if (pointBean.getType() == TYPE_WATCH_VIDEO) {
                    if (!b) {//有可能存在确保没有准备好的情况，此处为了避免用户一直等待，重置下本地的标识
                        isGetAding = false;
                    }
                    pointBean.setPerpared(b);
                    break;
                }
            }
            mEarnPointAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRewardedVideoAdShowed(Scene scene) {
            LogUtil.e(TAG, "RewardedVideoAd onRewardedVideoAdShowed scene: " + scene);
        }

        public void onRewardedVideoAdShowFailed(Scene scene, Error error) {
            LogUtil.e(TAG, "onRewardedVideoAdShowFailed ... ");
            // Failure to show clears the gate without any reward or message.
            isGetAding = false;
        }

        public void onRewardedVideoAdClicked(Scene scene) {
            LogUtil.e(TAG, "onRewardedVideoAdClicked ... ");
        }

        public void onRewardedVideoAdClosed(Scene scene) {
            LogUtil.e(TAG, "onRewardedVideoAdClosed  。。。 ");

            // The gate is freed first; the branches below may start a new award, which holds no
            // gate until its response arrives.
            isGetAding = false;
            if (isRewardedVideoAdRewarded) {
                // For interstitial and check-in tasks, the video was the doubling offer, so the
                // amount chosen earlier is claimed with isDouble true.
                if (selPointType == TYPE_INTERSTITIAL || selPointType == TYPE_CHECK_IN) {//真正领取积分
                    for (PointBean pointBean : mEarnPointAdapter.getData()) {
                        if (pointBean.getType() == selPointType) {
                            pointRewardGiveAway(mPointsNum, pointBean, true);
                            break;
                        }
                    }
                } else if (selPointType == TYPE_WATCH_VIDEO) {
                    if (!isFinishing()) {
                        for (PointBean pointBean : mEarnPointAdapter.getData()) {
                            if (pointBean.getType() == selPointType) {
                                mPointsNum = getRandom(pointBean);
                                setPointNumber(mPointsNum, pointBean, true);
                                break;
                            }
                        }
                    }
                }
                // Cleared so a later ad closed without a reward is not treated as rewarded.
                isRewardedVideoAdRewarded = false;
            } else {
                // No reward means no points for the three reward tasks; a dialog explains this
                // unless the activity is finishing.
                if (!isFinishing() && (selPointType == TYPE_INTERSTITIAL || selPointType == TYPE_CHECK_IN || selPointType == TYPE_WATCH_VIDEO)) {
                    WhatPityDialog dialog = new WhatPityDialog(EarnPointsActivity.this);
                    dialog.show();
                    String content = getResources().getString(R.string.txt_finish_video_points_nodouble_tips);
                    dialog.setContent(content);
                }
            }
        }

        public void onRewardedVideoAdStarted(Scene scene) {
            LogUtil.e(TAG, "onRewardedVideoAdStarted ... ");
        }

        public void onRewardedVideoAdEnded(Scene scene) {
            LogUtil.e(TAG, "onRewardedVideoAdEnded ... ");
            // The gate is released as soon as playback ends, before the close callback decides the
            // reward.
            isGetAding = false;
        }

        public void onRewardedVideoAdRewarded(Scene scene) {
            LogUtil.e(TAG, "onRewardedVideoAdRewarded ... ");
            // Only records the reward; all award logic waits for onRewardedVideoAdClosed, when the
            // ad is off screen.
            isRewardedVideoAdRewarded = true;
        }

    }

    //签到获取配置
    private void checkInConfig(PointBean pointBean, boolean isManual) {
        LoadingDialogUtil.showProgress(this);
        ViewModelProvider mViewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        PointVm pointVm = mViewModelProvider.get("PointVm", PointVm.class);
        pointVm.checkInConfig().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object obj) {
                LoadingDialogUtil.hideProgress();
                if (obj instanceof String) {
                    String errorMsg = (String) obj;
                    ToastUtil.showToast(errorMsg);
                    // An error ends the flow, so the gate is released here. On success it stays
                    // set until an award response, a rewarded-ad close or the dialog's dismissal.
                    isGetAding = false;
                } else {

                    CheckInConfigData checkInConfigData = (CheckInConfigData) obj;
                    List<CheckInConfigBean> checkInConfigBeanList = checkInConfigData.getCheckInConfigs();
                    selPointType = pointBean.getType();
                    if (!checkInConfigData.isCheckIn()) {//未签到
                        // Defaults to the first entry and takes the first one not yet checked in.
                        // If every entry is checked in, the first entry's points are offered; an
                        // empty list makes get(0) throw.
                        CheckInConfigBean checkInConfigBean = checkInConfigBeanList.get(0);
                        for (CheckInConfigBean checkInConfigBean2 : checkInConfigBeanList) {
                            if (!checkInConfigBean2.isCheckIn()) {//找到第一个未签到的数据
                                checkInConfigBean = checkInConfigBean2;
                                break;
                            }
                        }
                        int num = (int) checkInConfigBean.getPointNumber();//积分
                        // Stored so that doubling through the rewarded video can claim this same
                        // amount.
                        mPointsNum = num;
                        int multiple = checkInConfigBean.getMultiple();//倍数
                        String title = getResources().getString(R.string.title_checked_in_successfully);//签到成功
                        String desc = getResources().getString(R.string.txt_finish_video_get_it);
                        showVideoPointDialog(num, multiple, title, desc, pointBean, true, true, false);
                    } else {//已签到
                        if (!isFinishing() && isManual) {
                            // The chosen day's points and multiple are passed on to the
                            // interstitial claim dialog, and the multiple is written onto the
                            // shared task bean.
                            CheckInDialog.OnClickListener clickListener = new CheckInDialog.OnClickListener() {
                                @Override
                                public void onGetClick(int point, int multiple) {
                                    ClickEventStatisticsManager.dialog_check_in_get_it(EarnPointsActivity.this);
                                    mPointsNum = point;
                                    pointBean.setMultiple(multiple);
                                    showIntersDialog(point, pointBean);
                                }
                            };
                            CheckInDialog checkInDialog = new CheckInDialog(EarnPointsActivity.this, clickListener);
                            // Dismissing the day list by any means frees the gate, because the
                            // dialog itself makes no award.
                            checkInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isGetAding = false;
                                }
                            });
                            checkInDialog.show();
                            checkInDialog.setBtnGetCheckIn(checkInConfigData.isCheckIn());
                            checkInDialog.addData(checkInConfigBeanList);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void finish() {
        // The caller always gets RESULT_OK, whether or not any points were earned here.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ClickEventStatisticsManager.earn_points_page_start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the cached task list held by PointsManager, because getPointList decides whether
        // to fetch from whether that cache is null.
        PointsManager.getInstance().removePointList();
        ClickEventStatisticsManager.earn_points_page_close(this);
        // The ad SDK listeners are static registrations; removing them stops callbacks from
        // touching this destroyed activity's adapter and dialogs.
        if (mInterstitialAdListener != null) {
            InterstitialAd.removeAdListener(mInterstitialAdListener);
        }
        if (mMyRewardedVideoListener != null) {
            RewardedVideoAd.removeAdListener(mMyRewardedVideoListener);
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from EnterCodesActivity with data counts; the extra sets the
        // enter-code task's completed flag and the balance is re-read.
        if (resultCode == RESULT_OK && requestCode == REQ_ENTER_CODE) {
            if (data != null) {
                boolean isBindEnterCode = data.getBooleanExtra("isBindEnterCode", false);
                List<PointBean> pointBeanList = mEarnPointAdapter.getData();
                for (PointBean pointBean : pointBeanList) {
                    if (pointBean.getType() == TYPE_ENTER_CODE) {
                        pointBean.setCompleted(isBindEnterCode);
                    }
                }
                mEarnPointAdapter.notifyDataSetChanged();
                freshPoints();
                if (isBindEnterCode) {
                    ToastUtil.showToast(R.string.txt_get_encode_tips);
                }
            }
        }
    }

    /**
     * Opened for a result so the caller is told when this page closes; see finish.
     */
    public static void luanchActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, EarnPointsActivity.class);
        activity.startActivityForResult(intent, code);
    }

    /**
     * 用户行为记录
     *
     * @param actionType
     */
    private void userActionRecord(String actionType) {
        ViewModelProvider mViewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        UserVm userVm = mViewModelProvider.get("UserVm", UserVm.class);
        userVm.userActionRecord(actionType).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object obj) {
            }
        });
    }
}
