/*
 * Sends each OkHttp logging line to LogUtil.e under the tag "http", prefixed with "message : ".
 */
package com.yx.librarybase.activity.network;

import com.yx.librarybase.utils.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.e("http", "message : "+ message);
    }
}
