/*
 * Shows a welcome screen that either runs a first-launch guide or, after 500 ms, opens
 * VpnJapanMainActivity and reports startup analytics. openNextScreen chooses between the two by
 * the "guide" preference, which defaults to true. The guide is an XBanner of two images.
 * showGuidePages fills iconPositions with three groups of three icons and their pixel offsets, and
 * the page-scroll listener slides those icons by fractions of the scroll offset. The enter button
 * clears the flag and calls openNextScreen again. Permission request code 13 shows a dialog when
 * denied and rebuilds the guide when granted.
 */
package com.obvevo.vpn;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.controller.view.banner.XBanner;
import com.obvevo.vpn.controller.view.banner.entity.LocalImageInfo;
import com.obvevo.vpn.controller.view.dialog.CancelConfirmDialog;
import com.obvevo.vpn.module.vpnhome.view.VpnJapanMainActivity;
import com.obvevo.vpn.permission.PermissionChecker;
import com.obvevo.vpn.stats.tracking.Analytics;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends FragmentActivity
{
    private static final String TAG = "WelcomeActivity";
    /**
     * Assigned by the generated binding when ButterKnife.bind runs in onCreate, so these views are
     * null before that call.
     */
    @BindView(R.id.xbanner)
    XBanner                     mXBanner;
    @BindView(R.id.btn)
    Button                      mBtnEnter;
    @BindView(R.id.guide_view)
    View                        mGuideView;

    /**
     * Starts true, so onResume skips its permission re-check until a denial for request code 13
     * sets it false.
     */
    private boolean             permissionGranted = true;
    /**
     * Set at the end of onCreate and cleared by every onResume, so only the resume that follows
     * creation skips the permission re-check.
     */
    private boolean             justCreated;
    private CancelConfirmDialog permissionDialog;
    /**
     * True when the last scroll callback reported offset 0; the page-1 branch of the scroll
     * listener uses it to choose which icon group to move.
     */
    private boolean             pageAtRest        = false;
    /**
     * Index 0..2 is the guide page; each entry is a JSONArray of {x, y, img}. The delayed runnable
     * and the scroll listener share it, and showGuidePages only appends to it.
     */
    private JSONArray           iconPositions     = new JSONArray();

    /**
     * Uses the application-details settings action with a package URI on SDK 9 and later, and the
     * older explicit settings component on SDK 8 and below; together the two branches cover every
     * version.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen open as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    @BindView(R.id.yingdao1_icon1)
    ImageView yingdao1_icon1;
    @BindView(R.id.yingdao1_icon2)
    ImageView yingdao1_icon2;
    @BindView(R.id.yingdao1_icon3)
    ImageView yingdao1_icon3;
    @BindView(R.id.yingdao2_icon1)
    ImageView yingdao2_icon1;
    @BindView(R.id.yingdao2_icon2)
    ImageView yingdao2_icon2;
    @BindView(R.id.yingdao2_icon3)
    ImageView yingdao2_icon3;
    @BindView(R.id.yingdao3_icon1)
    ImageView yingdao3_icon1;
    @BindView(R.id.yingdao3_icon2)
    ImageView yingdao3_icon2;
    @BindView(R.id.yingdao3_icon3)
    ImageView yingdao3_icon3;

    /**
     * 展示引导页
     */
    private void showGuidePages() {
        // The banner gets two pages, and its getRealCount() decides where the enter button
        // appears.
        List<LocalImageInfo> list = new ArrayList<>();
        list.add(new LocalImageInfo(R.drawable.img_1));
        list.add(new LocalImageInfo(R.drawable.img_2));

        // x and y are dp values converted to pixels by dip2px; the translation math below reads
        // only "x" and "img".
        JSONArray item1 = new JSONArray();
        JSONObject object1_1 = new JSONObject();
        object1_1.put("x", CommonUtils.dip2px(this, 100.0f));
        object1_1.put("y", CommonUtils.dip2px(this, 110.0f));
        object1_1.put("img", yingdao1_icon1);
        JSONObject object1_2 = new JSONObject();
        object1_2.put("x", CommonUtils.dip2px(this, 260.0f));
        object1_2.put("y", CommonUtils.dip2px(this, 280.0f));
        object1_2.put("img", yingdao1_icon2);
        JSONObject object1_3 = new JSONObject();
        object1_3.put("x", CommonUtils.dip2px(this, 70.0f));
        object1_3.put("y", CommonUtils.dip2px(this, 280.0f));
        object1_3.put("img", yingdao1_icon3);
        item1.add(object1_1);
        item1.add(object1_2);
        item1.add(object1_3);
        iconPositions.add(item1);

        JSONArray item2 = new JSONArray();
        JSONObject object2_1 = new JSONObject();
        object2_1.put("x", CommonUtils.dip2px(this, 260.0f));
        object2_1.put("y", CommonUtils.dip2px(this, 280.0f));
        object2_1.put("img", yingdao2_icon1);
        JSONObject object2_2 = new JSONObject();
        object2_2.put("x", CommonUtils.dip2px(this, 180.0f));
        object2_2.put("y", CommonUtils.dip2px(this, 70.0f));
        object2_2.put("img", yingdao2_icon2);
        JSONObject object2_3 = new JSONObject();
        object2_3.put("x", CommonUtils.dip2px(this, 20.0f));
        object2_3.put("y", CommonUtils.dip2px(this, 190.0f));
        object2_3.put("img", yingdao2_icon3);
        item2.add(object2_1);
        item2.add(object2_2);
        item2.add(object2_3);
        iconPositions.add(item2);

        JSONArray item3 = new JSONArray();
        JSONObject object3_1 = new JSONObject();
        object3_1.put("x", CommonUtils.dip2px(this, 50.0f));
        object3_1.put("y", CommonUtils.dip2px(this, 260.0f));
        object3_1.put("img", yingdao3_icon1);
        JSONObject object3_2 = new JSONObject();
        object3_2.put("x", CommonUtils.dip2px(this, 220.0f));
        object3_2.put("y", CommonUtils.dip2px(this, 300.0f));
        object3_2.put("img", yingdao3_icon2);
        JSONObject object3_3 = new JSONObject();
        object3_3.put("x", CommonUtils.dip2px(this, 100.0f));
        object3_3.put("y", CommonUtils.dip2px(this, 100.0f));
        object3_3.put("img", yingdao3_icon3);
        item3.add(object3_1);
        item3.add(object3_2);
        item3.add(object3_3);
        iconPositions.add(item3);

        mXBanner.setBannerData(list);
        // Each banner view is cast to ImageView and given the drawable id held by its
        // LocalImageInfo model.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setImageResource(((LocalImageInfo) model).getXBannerUrl());
            }
        });
        // 先把后两页的图标移出屏幕
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Starts at i = 1, so page 0's icons keep their layout position. img.getWidth() is
                // read only after the 100 ms delay, because it returns 0 before layout.
                for (int i = 1; i < iconPositions.size(); i++) {
                    JSONArray array = iconPositions.getJSONArray(i);
                    for (int j = 0; j < array.size(); j++) {
                        ImageView img = (ImageView) array.getJSONObject(j).get("img");
                        int[] screenV = CommonUtils.getScreenSize(WelcomeActivity.this);
                        // Distance d = x + icon width. If d is less than half of screenV[0], the
                        // icon moves up-left (X = -d, Y = -(screenV[0] - d)); otherwise both X and
                        // Y are d. Example with screenV[0] = 1080: x 300 + width 100 gives d = 400
                        // < 540, so X = -400 and Y = -680. x 780 + width 100 gives d = 880, so X =
                        // Y = 880.
                        int translateX = array.getJSONObject(j).getIntValue("x") + img.getWidth();
                        int translateY = translateX;
                        if (screenV[0] / 2 > translateX) {
                            translateY = -(screenV[0] - translateX);
                            translateX = -translateX;
                        }
                        // A factor just under 1 puts the icon at essentially the full offset,
                        // which is also the value the scroll listener approaches as positionOffset
                        // nears 1.
                        img.setTranslationY(0.999999f * translateY);
                        img.setTranslationX(0.999999f * translateX);
                    }
                }
            }
        }, 100);
        mXBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With two banner pages getRealCount() - 1 is 1, so the button shows only while
                // the scroll position is the second page.
                if (position == mXBanner.getRealCount() - 1) {
                    mBtnEnter.setVisibility(View.VISIBLE);
                } else {
                    mBtnEnter.setVisibility(View.GONE);
                }
                // True only when positionOffset is 0 or below, meaning the pager is not between
                // pages.
                pageAtRest = positionOffset - 0.0f > 0.0f ? false : true;

                // The current page's group moves out by offset × d, and the next page's group (i
                // == position + 1) moves in by (1 - offset) × d. Example with d = 880 and offset
                // 0.25: the current icons sit at 220 and the incoming ones at 660.
                for (int i = 0; i < iconPositions.size(); i++) {
                    if (position == i) {
                        JSONArray array = iconPositions.getJSONArray(position);
                        for (int j = 0; j < array.size(); j++) {
                            ImageView img = (ImageView) array.getJSONObject(j).get("img");
                            int[] screenV = CommonUtils.getScreenSize(WelcomeActivity.this);
                            int translateX = array.getJSONObject(j).getIntValue("x") + img.getWidth();
                            int translateY = translateX;
                            if (screenV[0] / 2 > translateX) {
                                translateY = -(screenV[0] - translateX);
                                translateX = -translateX;
                            }
                            img.setTranslationY(positionOffset * translateY);
                            img.setTranslationX(positionOffset * translateX);
                        }
                    } else if (((i == 1 && position == 0) || (i == 2 && position == 1))) {
                        JSONArray array = iconPositions.getJSONArray(i);
                        for (int j = 0; j < array.size(); j++) {
                            ImageView img = (ImageView) array.getJSONObject(j).get("img");
                            int[] screenV = CommonUtils.getScreenSize(WelcomeActivity.this);
                            int translateX = array.getJSONObject(j).getIntValue("x") + img.getWidth();
                            int translateY = translateX;
                            if (screenV[0] / 2 > translateX) {
                                translateY = -(screenV[0] - translateX);
                                translateX = -translateX;
                            }
                            img.setTranslationY((1.0f - positionOffset) * translateY);
                            img.setTranslationX((1.0f - positionOffset) * translateX);
                        }
                    } else if (position == 1) {
                        JSONArray array = iconPositions.getJSONArray(pageAtRest ? 0 : 2);
                        for (int j = 0; j < array.size(); j++) {
                            ImageView img = (ImageView) array.getJSONObject(j).get("img");
                            int[] screenV = CommonUtils.getScreenSize(WelcomeActivity.this);
                            int translateX = array.getJSONObject(j).getIntValue("x") + img.getWidth();
                            int translateY = translateX;
                            if (screenV[0] / 2 > translateX) {
                                translateY = -(screenV[0] - translateX);
                                translateX = -translateX;
                            }
                            img.setTranslationY((1.0f - positionOffset) * translateY);
                            img.setTranslationX((1.0f - positionOffset) * translateX);
                        }
                    }
                }
            }
        });
        // Clearing "guide" makes openNextScreen take its navigation branch. It also resets
        // "pingfenFlage", which onCreate had set to true.
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceStore.putBoolean("guide", false);
                PreferenceStore.putBoolean("pingfenFlage", false);
                openNextScreen();
            }
        });
    }

    private void openNextScreen() {
        // The default is true, so the guide shows until the enter button stores false.
        if (PreferenceStore.getBoolean("guide", true)) {
            mGuideView.setVisibility(View.VISIBLE);
            showGuidePages();
        } else {
            // The runnable starts the main screen with the bottom_in/bottom_silent transition and
            // finishes this activity, so back does not return here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(WelcomeActivity.this, VpnJapanMainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                    finish();
                }
            }, 500);
            // These calls run at once, not after the 500 ms delay. init comes first, and activate
            // is called only when isActivated reports false.
            Analytics.init();
            if (!Analytics.isActivated()) {
                Analytics.activate();
            }
            Analytics.startSession();
            Analytics.reportLaunch();
            Analytics.trackEvent("欢迎页开始","app启动");
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put(AFInAppEventParameterName.DESCRIPTION, "app启动");
            // Sends a RE_ENGAGE event to AppsFlyer with the launch description as its only
            // parameter.
            AppsFlyerLib.getInstance().trackEvent(this, AFInAppEventType.RE_ENGAGE, eventValue);
        }

    }

    private void showPermissionDialog() {
        // Returns early so that repeated denials do not stack a second dialog over one already
        // showing.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }

        permissionDialog = CancelConfirmDialog.create(WelcomeActivity.this);
        permissionDialog.setManagerInfo(getResources().getString(R.string.zj_permission_rationale));
        permissionDialog.setListener(new CancelConfirmDialog.CancelConfirmCallback() {
            @Override
            public void onCancel() {
                // Declining the rationale closes the welcome screen.
                permissionDialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                // The dialog stays showing while settings opens, so on return onResume skips its
                // re-check because the dialog is still showing.
                permissionDialog.show();
                openAppSettings();
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips the welcome screen entirely. It returns before setContentView, so no views are
        // bound and nothing else in onCreate runs.
        if (Analytics.isActivated() && ActivityRegistry.hasActiveActivity()) {
            Intent intent = new Intent(WelcomeActivity.this, VpnJapanMainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(WelcomeActivity.this);

        // Must follow ButterKnife.bind, because both branches of openNextScreen touch bound views.
        openNextScreen();

        justCreated = true;
        // Set to true on every creation that reaches this point; the enter button resets it to
        // false.
        PreferenceStore.putBoolean("pingfenFlage", true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        // Stays true only if every entry is granted. An empty array never enters the loop, so the
        // length check below treats it as a denial.
        boolean result = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                result = false;
                break;
            }
        }

        if (grantResults.length > 0) {
            handlePermissionResult(result, requestCode);
        } else {
            handlePermissionResult(false, requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks only after a denial, while no permission dialog is showing, and not on the
        // first resume after creation. The result only updates the flag; no dialog is shown from
        // here.
        if (!permissionGranted && (permissionDialog == null || !permissionDialog.isShowing()) && !justCreated) {
            if (!new PermissionChecker().checkPermissions(this, 13)) {
                permissionGranted = false;
            } else {
                permissionGranted = true;
            }
        }
        justCreated = false;
    }

    /**
     * Handles request code 13 and ignores every other code. On a grant, openNextScreen may already
     * have appended groups through showGuidePages. The clear drops them, so the second
     * showGuidePages leaves exactly three.
     */
    public void handlePermissionResult(boolean result, int requestCode) {
        switch (requestCode) {
            case 13:
                if (!result) {
                    permissionGranted = false;
                    showPermissionDialog();
                } else {
                    permissionGranted = true;
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }

                    openNextScreen();
                    iconPositions.clear();
                    showGuidePages();
                }
                break;
            default:
                break;
        }
    }
}
