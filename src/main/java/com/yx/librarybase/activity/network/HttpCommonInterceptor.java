/*
 * OkHttp interceptor that copies each request and adds shared headers: the JSON content type,
 * driveType "0" and a millisecond timestamp taken per request, plus the ip, token, userId and
 * device id when each is non-empty.
 */
package com.yx.librarybase.activity.network;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.yx.librarybase.application.BaseApplication;
import com.yx.librarybase.utils.DeviceUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCommonInterceptor implements Interceptor {

    private final String TAG = HttpCommonInterceptor.class.getName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        // ip, token and userId are read from MMKV on every request, so a newly stored token
        // applies to the next call without rebuilding the client.
        String ip = MMKV.defaultMMKV().decodeString("ip", "");
        if(!TextUtils.isEmpty(ip)){
            builder.addHeader("ip", ip);
        }
        builder.addHeader("driveType", "0");
        builder.addHeader("timestamp", System.currentTimeMillis()+"");
        String token = MMKV.defaultMMKV().decodeString("token", "");
        if(!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }

        String userId = MMKV.defaultMMKV().decodeString("userId", "");
        if(!TextUtils.isEmpty(userId)) {
            builder.addHeader("userId", userId);
        }

        String deviceId = DeviceUtil.getAndroidId(BaseApplication.getInstance());
        if(!TextUtils.isEmpty(deviceId)) {
            // The Android id is sent under the driveCode name, the same key as
            // IBaseConstant.DEVID.
            builder.addHeader("driveCode", deviceId);
        }

        return chain.proceed(builder.build());
    }
}
