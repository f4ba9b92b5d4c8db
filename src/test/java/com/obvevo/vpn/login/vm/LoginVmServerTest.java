/*
 * Drives LoginVm against the server set up by BackendTestBase and checks two things: what each
 * call hands back through await, and what it leaves in MMKV and UserManager. The first test
 * follows one account from guest login through registration, email login and logout. The second
 * checks that the server's error messages arrive as plain strings. The third stops the server and
 * expects NETWORK_DOWN from every request. On success await gives an Object, which is cast to the
 * bean that call returns.
 */
package com.obvevo.vpn.login.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvevo.vpn.api.BackendTestBase;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserResultDataBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

public class LoginVmServerTest extends BackendTestBase {

    private static final String EMAIL = "ann@mail.example";

    @Test
    public void guestSignsUpWithTheMailedCodeThenLogsInAndOut() {
        UserResultDataBean guest = guestLogin();
        assertTrue(guest.isFirstLogin());
        assertEquals("100", guest.getUserInfo().pointNumber);

        register(EMAIL, "secret1");
        // Registering stores no token, so the "token" entry still reads as empty; only the email
        // login below fills it.
        assertEquals("", MMKV.defaultMMKV().decodeString("token", ""));

        LoginVm loginVm = new LoginVm();
        UserResultDataBean data = (UserResultDataBean) await(loginVm.loginEmail(EMAIL, "secret1", 2));
        assertEquals(EMAIL, data.getUserInfo().email);
        // The email login keeps the guest's user id, so signing up carries on the guest account
        // instead of making a new user.
        assertEquals(guest.getUserInfo().id, data.getUserInfo().id);
        assertEquals(data.getToken(), MMKV.defaultMMKV().decodeString("token", ""));
        assertTrue(UserManager.getInstance().isLogin());

        assertEquals("success", await(loginVm.logout()));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", MMKV.defaultMMKV().decodeString("token", ""));
    }

    @Test
    public void serverMessagesReachTheObserver() {
        register(EMAIL, "secret1");
        LoginVm loginVm = new LoginVm();

        // The same sendEmailCode gives different messages for type 1 with a registered email and
        // type 2 with an unknown one, and the server's text reaches the caller unchanged.
        assertEquals("The email or password is wrong", await(loginVm.loginEmail(EMAIL, "secret2", 2)));
        assertEquals("This email is already registered", await(loginVm.sendEmailCode(EMAIL, 1)));
        assertEquals("This email is not registered", await(loginVm.sendEmailCode("bob@mail.example", 2)));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void aFailedRequestReachesTheObserver() {
        server.stop();
        LoginVm loginVm = new LoginVm();
        // With the server stopped, every kind of request ends in the same NETWORK_DOWN value
        // rather than a server message.
        assertEquals(NETWORK_DOWN, await(loginVm.loginEmail(EMAIL, "secret1", 2)));
        assertEquals(NETWORK_DOWN, await(loginVm.sendEmailCode(EMAIL, 1)));
        assertEquals(NETWORK_DOWN, await(loginVm.registerEmail(EMAIL, "secret1", "123456", "")));
        assertEquals(NETWORK_DOWN, await(loginVm.checkCode(EMAIL, "123456", 2)));
    }
}
