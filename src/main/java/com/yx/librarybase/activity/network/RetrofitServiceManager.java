/*
 * Wraps one Retrofit instance per base URL over a single shared OkHttpClient. Requests pass
 * through the common-header interceptor, then a step that copies every response body onto
 * EventBus, then body logging. The base URL is normalised to end in a slash and can be redirected
 * by a system property. create then builds service interfaces against it.
 */
package com.yx.librarybase.activity.network;

import android.text.TextUtils;

import com.obvevo.vpn.event.NetResponse;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of one server: common headers (HttpCommonInterceptor), logging (HttpLogger),
 * Gson and RxJava 3. Each response body is posted as a NetResponse, which BaseActivity checks for code 302.
 * When the JVM system property {@value #BASE_URL_PROPERTY} is set (e.g. http://127.0.0.1:8080/), it
 * replaces the scheme, host and port of the base URL given.
 */
public class RetrofitServiceManager {

    public static final String BASE_URL_PROPERTY = "vpn.baseUrl";
    /**
     * Used for both the connect and read timeouts. A call that waits longer than this on either
     * fails with an exception.
     */
    private static final int TIMEOUT_SECONDS = 15;

    /** One client (connection pool, threads) for every manager: the models make a manager per call. */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(new HttpCommonInterceptor())
            .addInterceptor(chain -> postBody(chain.proceed(chain.request())))
            .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
            .build();

    private final Retrofit mRetrofit;

    /**
     * Only the base URL differs between instances; the client, converter and call adapter are the
     * same for every manager.
     */
    public RetrofitServiceManager(String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(withSetting(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    private static HttpUrl withSetting(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in a slash, so one is added; a base
        // ending in /api becomes /api/. HttpUrl.get throws IllegalArgumentException on a malformed
        // string.
        HttpUrl url = HttpUrl.get(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        String setting = System.getProperty(BASE_URL_PROPERTY);
        // With the property absent or empty, the normalised base URL is used as is.
        if (TextUtils.isEmpty(setting)) {
            return url;
        }
        HttpUrl target = HttpUrl.get(setting);
        // Only scheme, host and port are swapped. Path and query stay those of baseUrl, so a base
        // path of /api/ survives under the new host.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * peekBody copies the body without consuming it, so Retrofit can still read the original. With
     * a limit of Long.MAX_VALUE, the whole body is buffered in memory first. The post happens on
     * the OkHttp thread running the call, so POSTING-mode subscribers run there too.
     */
    private static Response postBody(Response response) throws IOException {
        // A response without a body posts nothing and passes through unchanged.
        if (response.body() != null) {
            EventBus.getDefault().post(new NetResponse(response.peekBody(Long.MAX_VALUE).string()));
        }
        return response;
    }
}
