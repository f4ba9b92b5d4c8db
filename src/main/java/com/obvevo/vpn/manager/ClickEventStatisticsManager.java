/*
 * Reports named UI events to AppsFlyer and Firebase Analytics at once. Every helper forwards a
 * fixed event name to clickEvent, and a few also pass a line name. clickEvent builds one parameter
 * map for AppsFlyer and one Bundle for Firebase, then logs the same event name to both. The event
 * name is exactly the string passed in, so a changed string is logged as a different event in both
 * services.
 */
package com.obvevo.vpn.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计埋点上报类
 */
public class ClickEventStatisticsManager {

    /**
     * Builds both payloads from the same input. The map gets every entry, but the Bundle gets only
     * String values, so numbers and other objects reach AppsFlyer and not Firebase. For example,
     * {lineName: "A"} gives the map {af_description: desc, lineName: "A"} and the Bundle
     * {lineName: "A", description: desc}. A null eventValue sends only the description.
     */
    public static void clickEvent(Context context, String description, Map<String, Object> eventValue) {
        Map<String, Object> eventMap = new HashMap<>();
        Bundle bundle = new Bundle();
        // Put in before the caller's entries, so a caller key named af_description would overwrite
        // it.
        eventMap.put("af_description", description);
        if (eventValue != null) {
            for (Map.Entry<String, Object> entry : eventValue.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                eventMap.put(key, value);
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                }
            }
        }
        // AppsFlyer
        AppsFlyerLib.getInstance().logEvent(context, description, eventMap);
        // FirebaseAnalytics
        bundle.putString("description", description);
        // The description key is added after the loop, so it overwrites any caller entry with the
        // same key in the Bundle; the Firebase event name is the description itself.
        FirebaseAnalytics.getInstance(context).logEvent(description, bundle);
    }

    /**
     * 首页_链接按钮_开始
     */
    public static void home_vpnConnect_click(Context context) {
        // Passes null extras, so only the description goes out as a parameter.
        clickEvent(context, "首页_链接按钮_开始", null);
    }

    /**
     * 首页_切换线路
     */
    public static void home_vpnLine_change(Context context) {
        clickEvent(context, "首页_切换线路", null);
    }

    /**
     * 首页_积分页
     */
    public static void home_get_free_point(Context context) {
        clickEvent(context, "首页_积分页", null);
    }

    /**
     * 首页_积分说明页
     */
    public static void home_point_desc(Context context) {
        clickEvent(context, "首页_积分说明页", null);
    }

    /**
     * 点击侧边栏
     */
    public static void home_click_menu(Context context) {
        clickEvent(context, "点击侧边栏", null);
    }

    /**
     * 侧边栏_登录
     */
    public static void home_menu_sign_up(Context context) {
        clickEvent(context, "侧边栏_登录", null);
    }


    /**
     * 侧边栏_积分页
     */
    public static void home_menu_img_point(Context context) {
        clickEvent(context, "侧边栏_积分页", null);
    }

    /**
     * 线路列表_开始
     */
    public static void line_start_connect(Context context, String lineName) {
        // A null or empty line name is left out rather than sent as an empty parameter, and the
        // event still fires.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(lineName)) {
            map.put("lineName", lineName);
        }
        clickEvent(context, "线路列表_开始", map);
    }

    /**
     * 线路列表_关闭
     */
    public static void line_close_connect(Context context, String lineName) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(lineName)) {
            map.put("lineName", lineName);
        }
        clickEvent(context, "线路列表_关闭", map);
    }

    /**
     * %@链接
     */
    public static void line_connect_name(Context context, String linkName) {
        // The event name is the link name plus a fixed suffix, so each link logs under its own
        // event. A null linkName gives the text null followed by the suffix, and no parameter is
        // added.
        String eventName = linkName + "链接";
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(linkName)) {
            // The parameter holds the full event name, not the bare link name.
            map.put("lineName", eventName);
        }
        clickEvent(context, eventName, map);
    }

    /**
     * 线路列表_积分说明页
     */
    public static void line_point_desc(Context context) {
        // This and the helpers below pass a fixed name and null extras, so these events differ
        // only by name.
        clickEvent(context, "线路列表_积分说明页", null);
    }

    /**
     * 积分说明页_开始
     */
    public static void point_desc_start(Context context) {
        clickEvent(context, "积分说明页_开始", null);
    }

    /**
     * 积分说明页_关闭
     */
    public static void point_desc_close(Context context) {
        clickEvent(context, "积分说明页_关闭", null);
    }

    /**
     * 积分说明页_积分流水
     */
    public static void point_desc_record(Context context) {
        clickEvent(context, "积分说明页_积分流水", null);
    }

    /**
     * 积分页_开始
     */
    public static void earn_points_page_start(Context context) {
        clickEvent(context, "积分页_开始", null);
    }

    /**
     * 积分页_关闭
     */
    public static void earn_points_page_close(Context context) {
        clickEvent(context, "积分页_关闭", null);
    }

    /**
     * 积分页_激励
     */
    public static void earn_points_watch_video(Context context) {
        clickEvent(context, "积分页_激励", null);
    }

    /**
     * 积分页_插页
     */
    public static void earn_points_tap_get_points(Context context) {
        clickEvent(context, "积分页_插页", null);
    }

    /**
     * 积分页_签到
     */
    public static void earn_points_check_in(Context context) {
        clickEvent(context, "积分页_签到", null);
    }

    /**
     * 积分页_邀请好友
     */
    public static void earn_points_invite_friends(Context context) {
        clickEvent(context, "积分页_邀请好友", null);
    }

    /**
     * 积分页_输入邀请码
     */
    public static void earn_points_enter_code(Context context) {
        clickEvent(context, "积分页_输入邀请码", null);
    }

    /**
     * 弹框_积分页
     */
    public static void dialog_earn_more(Context context) {
        clickEvent(context, "弹框_积分页", null);
    }

    /**
     * 弹框_邀请好友
     */
    public static void dialog_share_5000(Context context) {
        clickEvent(context, "弹框_邀请好友", null);
    }

    /**
     * 弹框_试用
     */
    public static void dialog_try_x_minutes(Context context) {
        clickEvent(context, "弹框_试用", null);
    }

    /**
     * 弹框_其他线路
     */
    public static void dialog_choose_another_group(Context context) {
        clickEvent(context, "弹框_其他线路", null);
    }

    /**
     * 弹框_倍数奖励
     */
    public static void dialog_double_poits(Context context) {
        clickEvent(context, "弹框_倍数奖励", null);
    }

    /**
     * 弹框_插页_获得
     */
    public static void dialog_get_it(Context context) {
        clickEvent(context, "弹框_插页_获得", null);
    }

    /**
     * 弹框_签到_倍数
     */
    public static void dialog_check_in_double(Context context) {
        clickEvent(context, "弹框_签到_倍数", null);
    }

    /**
     * 弹框_升级线路
     */
    public static void dialog_up_line(Context context) {
        clickEvent(context, "弹框_升级线路", null);
    }

    /**
     * 弹框_升级线路_取消
     */
    public static void dialog_cancel_up_line(Context context) {
        clickEvent(context, "弹框_升级线路_取消", null);
    }

    /**
     * 弹框_签到_获得
     */
    public static void dialog_check_in_get_it(Context context) {
        clickEvent(context, "弹框_签到_获得", null);
    }

    /**
     * 激励_中途退出
     */
    public static void dialog_exit_watch_video(Context context) {
        // Like the other dialog helpers, this sends no extra parameters beyond the description.
        clickEvent(context, "激励_中途退出", null);
    }


}
