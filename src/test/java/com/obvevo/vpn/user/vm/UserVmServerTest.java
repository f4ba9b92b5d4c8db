/*
 * Tests UserVm against the test backend: invitation codes, the failure path when the server is
 * down, and a password reset with a code mailed through LoginVm. Calls resolve through await to a
 * value on success or a message string on refusal. useDevice followed by guestLogin gives a second
 * guest, one able to enter the first guest's code.
 */
package com.obvevo.vpn.user.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvevo.vpn.api.BackendTestBase;
import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.user.bean.InviteBean;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.bean.UserResultDataBean;

import org.junit.Test;

public class UserVmServerTest extends BackendTestBase {

    @Test
    public void invitationCodeRewardsTheInviteeOnce() {
        guestLogin();
        UserVm userVm = new UserVm();
        UserEntity inviter = (UserEntity) await(userVm.getUserInfo());
        // The invite info hands out the user's own userCode as the code to share.
        assertEquals(inviter.userCode, ((InviteBean) await(userVm.inviteInfo())).getAskCode());
        assertEquals("You cannot enter your own code", await(userVm.bindSuperior(inviter.userCode)));

        useDevice("device-b");
        guestLogin();
        // The new guest receives 30 for the code, which takes its points from the 100 a guest
        // starts with to 130.
        assertEquals(30, await(userVm.bindSuperior(inviter.userCode)));
        assertEquals("130", ((UserEntity) await(userVm.getUserInfo())).pointNumber);
        // Each guest can bind only once, and an unknown code is refused.
        assertEquals("You have already entered an invitation code", await(userVm.bindSuperior(inviter.userCode)));
        assertEquals("The invitation code is wrong", await(userVm.bindSuperior("NOSUCH")));
    }

    @Test
    public void aFailedRequestReachesTheObserver() {
        // With the server stopped, a call with no argument and bindSuperior both resolve to
        // NETWORK_DOWN, so a failed request still gives await a result.
        server.stop();
        UserVm userVm = new UserVm();
        assertEquals(NETWORK_DOWN, await(userVm.getTourist()));
        assertEquals(NETWORK_DOWN, await(userVm.bindSuperior("ABC123")));
    }

    @Test
    public void passwordIsResetWithTheMailedCode() {
        String email = "ann@mail.example";
        register(email, "old-pass");
        LoginVm loginVm = new LoginVm();
        // The same type, 2, is passed to sendEmailCode, checkCode and loginEmail; the mailed code
        // is read back from the test server.
        assertEquals("success", await(loginVm.sendEmailCode(email, 2)));
        String code = server.mailedCode(email);
        assertEquals("success", await(loginVm.checkCode(email, code, 2)));

        // After the reset the old password is refused and the new one logs in. Reusing the code
        // then fails as expired, so a code serves one reset.
        assertEquals("success", await(new UserVm().forgetPassword(email, code, "new-pass")));
        assertEquals("The email or password is wrong", await(loginVm.loginEmail(email, "old-pass", 2)));
        assertTrue(await(loginVm.loginEmail(email, "new-pass", 2)) instanceof UserResultDataBean);
        assertEquals("The verification code has expired, please get a new one",
                await(new UserVm().forgetPassword(email, code, "other-pass")));
    }
}
