/*
 * Drives MenuVm against the test backend from BackendTestBase after a guestLogin. Each call's
 * result is read through await: a bean or list on success, or the message text when the call is
 * refused. The first test walks the message inbox: paging, the unread count and marking one
 * message read. The second covers the feedback options and saving feedback, the help list, the
 * update check with two version strings, and getIntercept, which also leaves an ip value in the
 * default MMKV store.
 */
package com.obvevo.vpn.menu.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvevo.vpn.api.BackendTestBase;
import com.obvevo.vpn.menu.bean.FeedbackBean;
import com.obvevo.vpn.menu.bean.MessageBean;
import com.obvevo.vpn.menu.bean.MessageReadResult;
import com.obvevo.vpn.menu.bean.UpdateAppInfoResult;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.util.List;

@SuppressWarnings("unchecked")
public class MenuVmServerTest extends BackendTestBase {

    @Test
    public void messagesArePagedAndMarkedRead() {
        guestLogin();
        MenuVm menuVm = new MenuVm();
        // Page 1 with size 2 returns two of the three unread messages, and id "3" comes first.
        List<MessageBean> page = (List<MessageBean>) await(menuVm.getMessageList(1, 2));
        assertEquals(2, page.size());
        assertEquals("3", page.get(0).getId());
        assertEquals(0, page.get(0).getIsRead());
        // Page 2 with size 20 starts past all three messages, so it is empty rather than repeating
        // page 1.
        assertTrue(((List<MessageBean>) await(menuVm.getMessageList(2, 20))).isEmpty());
        assertEquals(3, ((MessageReadResult) await(menuVm.getMessageHasRead())).getNoReadNum());

        assertEquals("This message no longer exists", await(menuVm.setReadMessage("99")));
        menuVm.setReadMessage("3"); // success posts nothing
        // Since a success posts nothing, the read mark is checked by polling the unread count, up
        // to 50 times, until it leaves 3; the change may not show on the first poll.
        int unread = 3;
        for (int i = 0; i < 50 && unread == 3; i++) {
            unread = ((MessageReadResult) await(menuVm.getMessageHasRead())).getNoReadNum();
        }
        assertEquals(2, unread);
        // Message 3 still heads page 1, and its isRead has gone from 0 to 1.
        assertEquals(1, ((List<MessageBean>) await(menuVm.getMessageList(1, 20))).get(0).getIsRead());
    }

    @Test
    public void feedbackHelpUpdateAndIntercept() {
        guestLogin();
        MenuVm menuVm = new MenuVm();
        List<FeedbackBean> options = (List<FeedbackBean>) await(menuVm.getFeedbackConfig());
        // Index 4 of the options is the "Other" type, reused as the type of the saved feedback.
        assertEquals("Other", options.get(4).getTypeName());
        // A successful save resolves to null.
        assertNull(await(menuVm.saveFeedback(options.get(4), "slow at night", "ann@mail.example")));
        assertEquals(3, ((List<FeedbackBean>) await(menuVm.getLineFeedbackConfig())).size());
        assertEquals(3, ((List<?>) await(menuVm.getHelpInfoList())).size());

        // Asking with 0.9.5 offers edition 1.0.0; asking with 1.0.0 itself gets no messageInfo, so
        // nothing is offered to a client already on that edition.
        UpdateAppInfoResult<String> update = (UpdateAppInfoResult<String>) await(menuVm.updateVersionApp("0.9.5"));
        assertEquals("1.0.0", update.getMessageInfo().getEditionNum());
        assertNull(((UpdateAppInfoResult<String>) await(menuVm.updateVersionApp("1.0.0"))).getMessageInfo());

        assertFalse((Boolean) await(menuVm.getIntercept()));
        assertEquals("127.0.0.1", MMKV.defaultMMKV().decodeString("ip", ""));
    }
}
