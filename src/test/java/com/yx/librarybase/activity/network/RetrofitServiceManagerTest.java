/*
 * Checks RetrofitServiceManager against a local HttpServer. Each test points the manager at it
 * through the BASE_URL_PROPERTY system property, calls the one-endpoint Probe interface and
 * inspects the headers the server received. The test also subscribes to EventBus, so any
 * NetResponse posted during the call is collected in posted. setUp registers the subscriber;
 * tearDown unregisters it, clears the property and stops the server, so no test sees another's
 * state.
 */
package com.yx.librarybase.activity.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvevo.vpn.event.NetResponse;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RetrofitServiceManagerTest {

    interface Probe {
        @GET("probe")
        Observable<ResponseBody> probe();
    }

    private HttpServer server;
    private Headers received;
    private final List<String> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the base URL below reads back from the
        // bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/probe", exchange -> {
            received = exchange.getRequestHeaders();
            // The handler keeps the request headers and always answers 200 with a fixed JSON body,
            // so the body the client receives and the one posted on the bus can both be compared
            // with it.
            byte[] body = "{\"code\":302}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(RetrofitServiceManager.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty(RetrofitServiceManager.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Subscribe
    public void onNetResponse(NetResponse event) {
        posted.add(event.responseBody);
    }

    @Test
    public void sendsCommonHeadersToTheSetServerAndPostsTheBody() throws Exception {
        // The token and userId headers come from the default MMKV store, so they are written
        // before the request.
        MMKV.defaultMMKV().encode("token", "t-1");
        MMKV.defaultMMKV().encode("userId", "42");

        // API_NEW_SERVICE_URL is passed, yet the request reaches the local server: the system
        // property wins.
        Probe probe = new RetrofitServiceManager(ApiConfig.API_NEW_SERVICE_URL).create(Probe.class);
        assertEquals("{\"code\":302}", probe.probe().blockingFirst().string());

        assertEquals("0", received.getFirst("driveType"));
        assertEquals("t-1", received.getFirst("token"));
        assertEquals("42", received.getFirst("userId"));
        // The timestamp only has to parse as a long; its value is not checked.
        Long.parseLong(received.getFirst("timestamp"));
        assertNull(received.getFirst("ip"));
        // The response body is also posted once as a NetResponse, with the same text.
        assertEquals(List.of("{\"code\":302}"), posted);
    }
}
