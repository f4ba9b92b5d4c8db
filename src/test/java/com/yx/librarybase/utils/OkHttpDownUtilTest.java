package com.yx.librarybase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class OkHttpDownUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private final byte[] apk = new byte[20000];

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Completes with the path on success, or with the failure. */
    private Object download(String path, File dest, long[] progress) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        OkHttpDownUtil.getInstace().getDownRequest(url, dest, new HttpDownListener() {
            @Override
            public void onFailure(Call call, Exception e) {
                result.complete(e);
            }

            @Override
            public void onResponse(Call call, Response response, long total, long current) {
                progress[0] = total;
                progress[1] = current;
            }

            @Override
            public void onSuccess(String filePath) {
                result.complete(filePath);
            }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void downloadsTheFileReportingProgress() throws Exception {
        apk[19999] = 7;
        File dest = new File(folder.getRoot(), "cheeseVPN.apk");
        long[] progress = new long[2];

        assertEquals(dest.getAbsolutePath(), download("/app.apk", dest, progress));
        assertEquals(20000, progress[0]);
        assertEquals(20000, progress[1]);
        assertEquals(7, Files.readAllBytes(dest.toPath())[19999]);
    }

    @Test
    public void anHttpErrorFailsAndLeavesNoFile() throws Exception {
        File dest = new File(folder.getRoot(), "cheeseVPN.apk");

        Object result = download("/missing.apk", dest, new long[2]);

        assertEquals("HTTP 404", ((Exception) result).getMessage());
        assertFalse(dest.exists());
    }
}
