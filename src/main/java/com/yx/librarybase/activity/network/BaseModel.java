/*
 * Base for network models: it runs observables on the IO scheduler with results on the main thread
 * and turns request parameters into JSON bodies, adding device and app fields to map-based
 * requests.
 */
package com.yx.librarybase.activity.network;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.yx.librarybase.application.BaseApplication;
import com.yx.librarybase.utils.AppUtil;
import com.yx.librarybase.utils.DeviceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BaseModel {
    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds the device id, the app version name, a fixed driveType of "0" and the ip stored in
     * MMKV, or an empty string when none is stored.
     */
    protected Map<String, String> commParams() {
        Map<String, String> params = new HashMap<>();
        String ip = MMKV.defaultMMKV().decodeString(IBaseConstant.IP, "");
        params.put(IBaseConstant.DEVID, DeviceUtil.getAndroidId(BaseApplication.getInstance()));
        params.put("driveType", "0");
        params.put("version", AppUtil.getAppVersionName(BaseApplication.getInstance()));
        params.put(IBaseConstant.IP, ip);
        return params;
    }

    protected RequestBody converParamsRequestBody(Map<String, String> params) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The caller's map is changed in place, and common fields overwrite any caller entries
        // with the same keys.
        params.putAll(commParams());
        JSONObject json = new JSONObject(params);
        String postBodyString = json.toString();
        return RequestBody.create(JSON, postBodyString);
    }

    protected RequestBody converParamsRequestBody(Object params) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Serializes the object with Gson as is; unlike the map overload, it adds no common
        // fields.
        String postBodyString = new Gson().toJson(params);
        return RequestBody.create(JSON, postBodyString);
    }
}
