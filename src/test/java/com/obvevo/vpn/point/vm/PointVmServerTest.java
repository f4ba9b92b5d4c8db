/*
 * Checks PointVm's points calls against the test backend after a guestLogin: the reward list, the
 * daily check-in config and pointGiveAway. pointGiveAway resolves to a PointRewardBean on success
 * or a message string on refusal. The first test checks in once and then claims plain rewards. The
 * second changes the locally saved user's id and shows that the same reward is then refused.
 */
package com.obvevo.vpn.point.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvevo.vpn.api.BackendTestBase;
import com.obvevo.vpn.line.bean.CheckInConfigData;
import com.obvevo.vpn.line.bean.PointBean;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.point.bean.PointRewardBean;
import com.obvevo.vpn.user.bean.UserEntity;

import org.junit.Test;

import java.util.List;

public class PointVmServerTest extends BackendTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void checkInOnceADayAndAdRewardsInRange() {
        guestLogin();
        PointVm pointVm = new PointVm();
        assertEquals(5, ((List<PointBean>) await(pointVm.getPointRewardList())).size());
        CheckInConfigData config = (CheckInConfigData) await(pointVm.checkInConfig());
        assertFalse(config.isCheckIn());
        // The check-in amount is read from the first config entry rather than fixed, so the sums
        // below follow whatever the backend sets.
        int today = (int) config.getCheckInConfigs().get(0).getPointNumber();

        // Type "14" with true doubles the check-in: a config value of 5 gives a reward of "10" and
        // a balance of "110", on top of the 100 points the guest starts with.
        PointRewardBean reward = (PointRewardBean) await(pointVm.pointGiveAway("14", true, today));
        assertEquals(String.valueOf(today * 2), reward.getRewardPoint());
        assertEquals(String.valueOf(100 + today * 2), reward.getUserInfo().pointNumber);
        // A second check-in the same day is refused, even without doubling.
        assertEquals("You have already checked in today", await(pointVm.pointGiveAway("14", false, today)));
        config = (CheckInConfigData) await(pointVm.checkInConfig());
        assertTrue(config.isCheckIn());
        assertTrue(config.getCheckInConfigs().get(0).isCheckIn());

        // Type "11" grants the amount asked for when it is in range: 7 is accepted and 99 is
        // refused.
        assertEquals("7", ((PointRewardBean) await(pointVm.pointGiveAway("11", false, 7))).getRewardPoint());
        assertEquals("The points are out of range", await(pointVm.pointGiveAway("11", false, 99)));
    }

    @Test
    public void grantSignedForAnotherUserIsRefused() {
        UserEntity me = guestLogin().getUserInfo();
        // Only the id is changed, to "1", and saved through UserManager; the request for 7 that
        // succeeds in the other test is then refused.
        me.id = "1";
        UserManager.getInstance().saveUserInfo(me);

        assertEquals("The reward could not be verified", await(new PointVm().pointGiveAway("11", false, 7)));
    }
}
