/*
 * Callbacks through which OkHttpDownUtil.getDownRequest reports a download: any number of
 * onResponse progress calls, followed by a single onSuccess or onFailure.
 */
package com.yx.librarybase.utils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 下载回调，均在 OkHttp 的工作线程中调用
 */
public interface HttpDownListener {

    void onFailure(Call call, Exception e);

    /**
     * Progress: current bytes written out of total (-1 when the server gives no length).
     */
    void onResponse(Call call, Response response, long total, long current);

    void onSuccess(String path);
}
