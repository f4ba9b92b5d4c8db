/*
 * Caches line packages, plain lines, points lists and per-server trial counts in its own MMKV
 * store with ID points, kept apart from the default store. On save, lists are turned into JSON
 * with Gson; on read, they are parsed back with a TypeToken, and the read returns null when
 * nothing is stored. Saving a null or empty list is ignored, so the previously stored list stays.
 * UserManager.removeLineData wipes this whole store through removeAllData.
 */
package com.obvevo.vpn.manager;

import android.text.TextUtils;
import android.util.Log;

import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.bean.PointBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsManager {

    //定义一个保存数据的文件夹
    private static final String POINTS_NAME = "points";
    private static PointsManager manager;

    private static final String KEY_POINTS = "pointsList";
    private static final String KEY_SINGLE_LINE_LIST = "singleLineList";
    private static final String KEY_LINES = "lines";

    //MMKV实例
    private MMKV mMMKV;

    //构造方法初始化
    private PointsManager() {
        // MMKV must already be initialized before the first getInstance call; every read and write
        // then goes through this one store.
        mMMKV = MMKV.mmkvWithID(POINTS_NAME);
    }

    //构造单例模式
    public static PointsManager getInstance() {
        // Locking on the class makes the null check and the creation atomic, so concurrent first
        // calls share one instance.
        synchronized (PointsManager.class) {
            if (manager == null) {
                manager = new PointsManager();
            }
            return manager;
        }
    }

    /**
     * 保存线路套餐信息
     */
    public void saveLines(List<LinePackageBean> dataList) {
        // An empty list is not written, so it cannot clear the stored lines; the old value
        // remains.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        String listJson = new Gson().toJson(dataList);
        mMMKV.encode(KEY_LINES, listJson);
    }

    public List<LinePackageBean> getLines() {
        String listJson = mMMKV.decodeString(KEY_LINES, "");
        if (!TextUtils.isEmpty(listJson)) {
            // The TypeToken carries the generic element type; without it, Gson would produce map
            // objects instead of LinePackageBean elements.
            return new Gson().fromJson(listJson, new TypeToken<List<LinePackageBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * 保存一般线路列表
     */
    public void saveSingleLineList(List<LineBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        String listJson = new Gson().toJson(dataList);
        mMMKV.encode(KEY_SINGLE_LINE_LIST, listJson);
    }

    public List<LineBean> getSingleList() {
        String listJson = mMMKV.decodeString(KEY_SINGLE_LINE_LIST, "");
        if (!TextUtils.isEmpty(listJson)) {
            return new Gson().fromJson(listJson, new TypeToken<List<LineBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * 按线路等级保存试用次数，以 serverName 为键存储 {version: number}
     */
    public void setTryConnectCount(String version, String serverName, int number) {
        // Each call writes a new one-key object under serverName, which drops counts stored for
        // other versions. For example, saving (v1, s, 3) then (v2, s, 1) leaves {"v2":1}, and a
        // later read of v1 returns 0. serverName is a raw key in the same store as pointsList,
        // singleLineList and lines.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(version, number);
            Log.e("test", "保存试用次数 json ： " + jsonObject);
            mMMKV.encode(serverName, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getSurplusTryCount(String version, String serverName) {
        // A missing entry and a JSON parse failure both leave count at 0.
        String json = mMMKV.getString(serverName, "");
        int count = 0;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optInt returns 0 when the version key is absent or its value is not a number.
                count = jsonObject.optInt(version, 0);
                Log.e("test", "获取试用次数 count ： " + count);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return count;
    }


    /**
     * 保存积分列表
     */
    public void savePoints(List<PointBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        String listJson = new Gson().toJson(dataList);
        mMMKV.encode(KEY_POINTS, listJson);
    }

    /**
     * 获取积分列表
     */
    public List<PointBean> getPoints() {
        String listJson = mMMKV.decodeString(KEY_POINTS, "");
        if (!TextUtils.isEmpty(listJson)) {
            return new Gson().fromJson(listJson, new TypeToken<List<PointBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * 移除积分列表
     */
    public void removePointList() {
        // Removes only the points list; lines and trial counts stay.
        mMMKV.removeValueForKey(KEY_POINTS);
    }

    public void removeAllData() {
        // Clears every key in this store, including trial counts keyed by server name.
        mMMKV.clearAll();
    }
}
