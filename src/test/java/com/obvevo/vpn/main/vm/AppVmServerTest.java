/*
 * Checks AppVm's notice list, notice detail and heartbeat (getUserHits) calls against the test
 * server. The device test logs one account in from three devices in turn. It then goes back to the
 * first device with that device's saved token and expects the heartbeat to be refused with the
 * server's too-many-devices message, while logout still succeeds.
 */
package com.obvevo.vpn.main.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvevo.vpn.api.BackendTestBase;
import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.main.bean.NoticeBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.util.List;

public class AppVmServerTest extends BackendTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void noticesAndTheirDetail() {
        AppVm appVm = new AppVm();
        List<NoticeBean> notices = (List<NoticeBean>) await(appVm.noticePage());
        assertEquals(2, notices.size());
        // The detail is fetched by the id of the second listed notice, so the list order and ids
        // must match what the server serves.
        NoticeBean notice = (NoticeBean) await(appVm.noticeDetail(notices.get(1).getId()));
        assertTrue(notice.getNoticeText().contains("<b>50</b>"));
        // An id the server doesn't know gives back its message string instead of a NoticeBean.
        assertEquals("This notice no longer exists", await(appVm.noticeDetail("99")));
    }

    @Test
    public void heartbeatGets302OnceTheAccountIsOnTooManyDevices() {
        String email = "ann@mail.example";
        register(email, "secret1");
        LoginVm loginVm = new LoginVm();
        await(loginVm.loginEmail(email, "secret1", 2));
        AppVm appVm = new AppVm();
        assertEquals("success", await(appVm.getUserHits()));
        // Kept so the first device's token can be put back after the later logins have replaced it
        // in MMKV.
        String firstToken = MMKV.defaultMMKV().decodeString("token", "");

        useDevice("device-b");
        await(loginVm.loginEmail(email, "secret1", 2));
        assertEquals("success", await(appVm.getUserHits()));
        useDevice("device-c");
        await(loginVm.loginEmail(email, "secret1", 2));

        useDevice("device-a");
        // Putting the old token back makes the heartbeat come from device-a's first session, which
        // the later logins have pushed out.
        MMKV.defaultMMKV().encode("token", firstToken);
        assertEquals("Your account is signed in on too many devices", await(appVm.getUserHits()));
        assertEquals("success", await(loginVm.logout()));
    }
}
