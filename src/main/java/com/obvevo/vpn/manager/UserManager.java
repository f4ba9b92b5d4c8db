/*
 * Keeps the signed-in user, a guest profile, the chosen line and related values in MMKV's default
 * store, as JSON or plain values. Login state is derived, not stored: isLogin is true only while a
 * parsable userInfo2 entry exists. saveUserInfo and getUserInfo use that state to pick the login
 * or the guest slot. Each getter parses fresh from storage, returning null or an empty string when
 * nothing is saved. removeUserInfo also clears line data, the guest slot, the invite code and the
 * whole PointsManager store.
 */
package com.obvevo.vpn.manager;

import android.text.TextUtils;

import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.user.bean.UserEntity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public class UserManager {

    private static final String LOGIN_USER_INFO = "userInfo2";
    private static final String KEY_TOURIST = "tourist2";
    private static final String KEY_SEL_LINE = "selLine";
    private static final String KEY_FIRST_GIVE_AWAY_POINT = "giveAwayPoint";
    private static final String KEY_LINE_LEVEL = "lineLevel";
    private static final String KEY_LINE_LEVEL_POINTS = "lineLevelPoints";
    private static final String KEY_LINE_LEVEL_PACKAGE = "levelPackage";
    /**
     * 邀请码
     */
    private static final String KEY_USER_CODE = "usecode";

    private static UserManager manager;

    private UserManager() {}

    public static UserManager getInstance() {
        synchronized (UserManager.class) {
            if (manager == null) {
                manager = new UserManager();
            }
            return manager;
        }
    }

    /**
     * 获取登录用户
     */
    public UserEntity getLoginUserInfo() {
        // Parses on every call, so each call returns a newly built object; changes must be saved
        // back to persist.
        String userStr = MMKV.defaultMMKV().decodeString(LOGIN_USER_INFO, "");
        if (!TextUtils.isEmpty(userStr)) {
            return new Gson().fromJson(userStr, UserEntity.class);
        }
        return null;
    }

    /**
     * 保存登录用户
     */
    public boolean setLoginUserInfo(UserEntity userEntity) {
        if (userEntity != null) {
            String userStr = new Gson().toJson(userEntity);
            // Returns MMKV's encode result, so false means either a null user or a failed write.
            return MMKV.defaultMMKV().encode(LOGIN_USER_INFO, userStr);
        }
        return false;
    }

    /**
     * 设置游客
     */
    public void setTourist(UserEntity userEntity) {
        if (userEntity != null) {
            String tourist = new Gson().toJson(userEntity);
            MMKV.defaultMMKV().encode(KEY_TOURIST, tourist);
        }
    }

    /**
     * 保存用户信息
     *
     * @param userEntity 用户信息
     */
    public void saveUserInfo(UserEntity userEntity) {
        if (userEntity != null) {
            // Writes to the login slot while logged in and to the guest slot otherwise; it never
            // turns a guest into a logged-in user.
            if (isLogin()) {
                setLoginUserInfo(userEntity);
            } else {
                setTourist(userEntity);
            }
        }
    }

    /**
     * 获取用户信息，未登录时返回游客
     *
     * @return UserEntity 如果为null，说明没有用户信息
     */
    public UserEntity getUserInfo() {
        // A stored guest is ignored while logged in; null means the slot for the current state is
        // empty.
        return isLogin() ? getLoginUserInfo() : getTourist();
    }

    /**
     * 游客
     */
    public UserEntity getTourist() {
        String tourist = MMKV.defaultMMKV().decodeString(KEY_TOURIST, "");
        if (!TextUtils.isEmpty(tourist)) {
            return new Gson().fromJson(tourist, UserEntity.class);
        }
        return null;
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // Parses the stored JSON to decide, so login state depends only on userInfo2; the token
        // and userId keys cleared on logout play no part here.
        return (getLoginUserInfo() != null);
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        UserEntity userEntity = getUserInfo();
        // Returns an empty string, never null, when no user is stored.
        return userEntity != null ? userEntity.getId() : "";
    }

    /**
     * 保存选中的线路
     */
    public void saveSelLine(LineBean lineBean) {
        if (lineBean != null) {
            String str = new Gson().toJson(lineBean);
            MMKV.defaultMMKV().encode(KEY_SEL_LINE, str);
        }
    }

    /**
     * 获取选中的线路
     */
    public LineBean getSelLine() {
        String str = MMKV.defaultMMKV().decodeString(KEY_SEL_LINE, "");
        if (!TextUtils.isEmpty(str)) {
            return new Gson().fromJson(str, LineBean.class);
        }
        return null;
    }

    /**
     * 保存线路级别积分
     */
    public void saveLineLevelPoint(String pointStr) {
        // Stores the string as given; getLineLevelPoint returns an empty string when it is unset.
        MMKV.defaultMMKV().encode(KEY_LINE_LEVEL_POINTS, pointStr);
    }

    /**
     * 线路级别积分
     */
    public String getLineLevelPoint() {
        return MMKV.defaultMMKV().decodeString(KEY_LINE_LEVEL_POINTS, "");
    }

    /**
     * 保存线路套餐
     */
    public void saveLevelPackage(LinePackageBean bean) {
        if (bean != null) {
            String listJson = new Gson().toJson(bean);
            MMKV.defaultMMKV().encode(KEY_LINE_LEVEL_PACKAGE, listJson);
        }
    }

    /**
     * 获取线路套餐
     */
    public LinePackageBean getLinePackage() {
        String listJson = MMKV.defaultMMKV().decodeString(KEY_LINE_LEVEL_PACKAGE, "");
        if (!TextUtils.isEmpty(listJson)) {
            return new Gson().fromJson(listJson, LinePackageBean.class);
        }
        return null;
    }

    /**
     * 保存邀请码
     */
    public void saveUserCode(String userCode) {
        MMKV.defaultMMKV().encode(KEY_USER_CODE, userCode);
    }

    /**
     * 获取邀请码
     */
    public String getUserCode() {
        // Reads the same entry saveUserCode writes; returns an empty string when unset.
        return MMKV.defaultMMKV().getString(KEY_USER_CODE, "");
    }

    /**
     * 清空数据
     */
    public void removeUserInfo() {
        // Also removes token and userId keys, which this class never writes, so values stored
        // under them in the default store are reset along with the user.
        MMKV.defaultMMKV().removeValueForKey(LOGIN_USER_INFO);
        MMKV.defaultMMKV().removeValueForKey("token");
        MMKV.defaultMMKV().removeValueForKey("userId");
        // removeLineData also wipes the PointsManager store, and removeTourist drops the invite
        // code, so logout clears all three groups.
        removeLineData();
        removeTourist();
    }

    /**
     * 清空线路相关数据
     */
    public void removeLineData() {
        MMKV.defaultMMKV().removeValueForKey(KEY_SEL_LINE);
        // This key is only removed here; no method in this class writes it.
        MMKV.defaultMMKV().removeValueForKey(KEY_LINE_LEVEL);
        MMKV.defaultMMKV().removeValueForKey(KEY_LINE_LEVEL_POINTS);
        MMKV.defaultMMKV().removeValueForKey(KEY_LINE_LEVEL_PACKAGE);
        // Clears the separate points store too, so cached lists and per-server trial counts are
        // lost.
        PointsManager.getInstance().removeAllData();
    }

    /**
     * 清空游客
     */
    public void removeTourist() {
        MMKV.defaultMMKV().removeValueForKey(KEY_USER_CODE);
        MMKV.defaultMMKV().removeValueForKey(KEY_TOURIST);
    }

    /**
     * 保存赠送积分标记
     */
    public void setGiveAwayPoint(boolean isFirst) {
        MMKV.defaultMMKV().encode(KEY_FIRST_GIVE_AWAY_POINT, isFirst);
    }

    /**
     * 获取赠送积分标记
     */
    public boolean isGiveAwayPoint() {
        // Defaults to true, so the flag reads true until setGiveAwayPoint(false) is stored;
        // removeGiveAwayPoint brings back that default.
        return MMKV.defaultMMKV().decodeBool(KEY_FIRST_GIVE_AWAY_POINT, true);
    }

    public void removeGiveAwayPoint() {
        MMKV.defaultMMKV().removeValueForKey(KEY_FIRST_GIVE_AWAY_POINT);
    }
}
