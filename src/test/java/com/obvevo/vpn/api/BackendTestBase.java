/*
 * Gives each Robolectric test a fresh BackendServer and publishes its base URL through the
 * vpn.baseUrl system property before any request is made. After the test, it removes the property
 * and stops the server, so no server state leaks between tests. The helpers run the app's own view
 * models against that server. await observes a LiveData and pumps the main looper until a value
 * lands, guestLogin signs the current device in, and register puts an emailed account on top of
 * that guest. The device's identity is its ANDROID_ID setting, which useDevice rewrites so one
 * test can act as several devices.
 */
package com.obvevo.vpn.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;

import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.user.bean.UserResultDataBean;
import com.yx.librarybase.application.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** Starts the stand-in backend for each test and points the app's RetrofitServiceManager at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    /**
     * Sentinel that no posted value can equal, null included, so await can tell "nothing yet"
     * apart from a null post.
     */
    private static final Object NONE = new Object();
    /** What a view model posts when its request fails on the way. */
    protected static final String NETWORK_DOWN = "The network is abnormal, please check the network";
    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        // The URL is only known once the server has started, so the property is set here, before
        // the test body issues any request.
        System.setProperty("vpn.baseUrl", server.baseUrl());
        useDevice("device-a");
    }

    @After
    public void stopServer() {
        // JUnit runs this after every test, failed ones too, so the property and the server never
        // outlive the test.
        System.clearProperty("vpn.baseUrl");
        server.stop();
    }

    protected static void useDevice(String androidId) {
        // Later requests come from the new identity; the device-limit and invitation tests switch
        // between devices this way.
        Settings.Secure.putString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** The first value the view model posts: its reply comes on OkHttp's thread, so wait for it. */
    protected static Object await(LiveData<Object> liveData) {
        // A one-slot array lets the observer lambda hand its value back to this method.
        Object[] box = {NONE};
        liveData.observeForever(value -> box[0] = value);
        // Each round idles the main looper, which delivers values posted from OkHttp's thread,
        // then sleeps 20 ms. 500 rounds give about ten real seconds before the assertion below
        // fails.
        for (int i = 0; i < 500 && box[0] == NONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (box[0] == NONE) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertNotSame("the view model posted nothing", NONE, box[0]);
        return box[0];
    }

    /** Signs this device in as a guest, as MainActivity does at start. */
    protected static UserResultDataBean guestLogin() {
        // An empty email and password with type 1 is the guest sign-in. The cast fails the test if
        // the view model posts an error string instead of a user.
        return (UserResultDataBean) await(new LoginVm().loginEmail("", "", 1));
    }

    /** Gives this device's guest an email account with the code the server mailed. */
    protected void register(String email, String password) {
        // The guest must exist first, because registration attaches the email to the guest signed
        // in on this device.
        guestLogin();
        LoginVm loginVm = new LoginVm();
        assertEquals("success", await(loginVm.sendEmailCode(email, 1)));
        // The code is read back from what the server mailed, and the password is passed twice as
        // its own confirmation.
        assertEquals("success", await(loginVm.register(email, server.mailedCode(email), password, password)));
    }
}
