/*
 * Downloads a url to a file with one shared OkHttpClient, held by a lazily created singleton from
 * getInstace. getDownRequest queues the call and copies the body to dest in 8 KB chunks on
 * OkHttp's worker thread. It reports progress after each chunk and ends with a single onFailure or
 * onSuccess on the HttpDownListener.
 */
package com.yx.librarybase.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载
 */
public class OkHttpDownUtil {

    private static OkHttpDownUtil instance;
    /**
     * All downloads go through this one client, so they share its connections and threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpDownUtil getInstace() {
        if (instance == null) {
            instance = new OkHttpDownUtil();
        }
        return instance;
    }

    /**
     * Downloads url into dest in the background. A failed request, an HTTP error status or a
     * write error ends in onFailure; otherwise progress goes to onResponse after each chunk and
     * onSuccess gets the file path.
     */
    public void getDownRequest(String url, File dest, HttpDownListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response, and its body with it, on every path,
                // including the failure return.
                try (Response res = response) {
                    if (!res.isSuccessful()) {
                        throw new IOException("HTTP " + res.code());
                    }
                    // contentLength is -1 when the server sends no length, so total can stay -1
                    // while current keeps growing.
                    long total = res.body().contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    // FileOutputStream overwrites dest from the start. Its parent folder must
                    // already exist; otherwise opening it throws and the download ends in
                    // onFailure.
                    try (InputStream in = res.body().byteStream(); OutputStream out = new FileOutputStream(dest)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            listener.onResponse(call, res, total, current);
                        }
                    }
                } catch (Exception e) {
                    // The partly written file is deleted before the error is reported.
                    dest.delete();
                    listener.onFailure(call, e);
                    return;
                }
                // This runs only after the streams and the response have closed, so the listener
                // receives the path of a fully written file.
                listener.onSuccess(dest.getAbsolutePath());
            }
        });
    }
}
