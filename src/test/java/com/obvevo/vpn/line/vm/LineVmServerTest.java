/*
 * Checks LineVm's requests, and the values it posts, against BackendServer without opening any
 * screen. The first test covers connection counting per line. The second covers package purchases
 * and trials, and the point flow they leave. The third covers the message posted when the server
 * cannot be reached. Every result goes through await, so a view model that posts nothing fails the
 * test.
 */
package com.obvevo.vpn.line.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvevo.vpn.api.BackendTestBase;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.bean.PointFlowResultBean;
import com.obvevo.vpn.user.bean.UserEntity;

import org.junit.Test;

import java.util.List;

@SuppressWarnings("unchecked")
public class LineVmServerTest extends BackendTestBase {

    @Test
    public void connectionsAreCountedPerLine() {
        guestLogin();
        LineVm lineVm = new LineVm();
        List<LineBean> lines = (List<LineBean>) await(lineVm.lineList());
        assertEquals(5, lines.size());
        assertEquals("jp1.lines.example", lines.get(0).getAddress());

        // Connecting posts the line's new count as a string. Disconnecting drops it back to "0",
        // and a second disconnect is refused with the server's message.
        assertEquals("1", await(lineVm.lineConnectLine("1")));
        assertEquals(1, ((List<LineBean>) await(lineVm.lineList())).get(0).getConnectionNum());
        assertEquals("0", await(lineVm.disconnectLine("1")));
        assertEquals("Not connected to this line", await(lineVm.disconnectLine("1")));
    }

    @Test
    public void packagesCostPointsOrTrialsAndSay5006WhenShort() {
        String userId = guestLogin().getUserInfo().id;
        LineVm lineVm = new LineVm();
        List<LinePackageBean> packages = (List<LinePackageBean>) await(lineVm.getLinePackageList(userId));
        assertEquals(3, packages.size());
        assertEquals(2, packages.get(1).getLines().size());

        // Package 1 takes all 100 of the guest's points, leaving 0 at level 1 with an effective
        // time in the future. Package 3 is then refused with insufficientPoints.
        UserEntity user = (UserEntity) await(lineVm.getLineisCanConnect(userId, "1"));
        assertEquals("0", user.pointNumber);
        assertEquals(1, user.level);
        assertTrue(user.effectiveTime > System.currentTimeMillis());
        assertEquals("insufficientPoints", await(lineVm.getLineisCanConnect(userId, "3")));

        // Two records: the first sign-in's 100 and the purchase's −100 of type 0, with the
        // purchase on top. Filtering on type 0 leaves only that one.
        PointFlowResultBean flow = (PointFlowResultBean) await(lineVm.pointFlow(1, 20, -1));
        assertEquals(2, flow.getTotal());
        assertEquals("-100", flow.getItems().get(0).getPointNumber());
        assertEquals(0, flow.getItems().get(0).getType());
        assertEquals(1, ((PointFlowResultBean) await(lineVm.pointFlow(1, 20, 0))).getTotal());

        // A fresh device's guest gets package 3 at level 3 with 100 points. Afterwards that
        // package shows 0 trials left, so the purchase was taken as a trial.
        useDevice("device-b");
        String other = guestLogin().getUserInfo().id;
        assertEquals(3, ((UserEntity) await(lineVm.getLineisCanConnect(other, "3"))).level);
        assertEquals(0, ((List<LinePackageBean>) await(lineVm.getLinePackageList(other))).get(2).getRemainTrialTimes());
    }

    @Test
    public void aFailedRequestReachesTheObserver() {
        // With no server, both requests must post NETWORK_DOWN instead of nothing.
        server.stop();
        LineVm lineVm = new LineVm();
        assertEquals(NETWORK_DOWN, await(lineVm.getLineisCanConnect("1", "1")));
        assertEquals(NETWORK_DOWN, await(lineVm.getLinePackageList("1")));
    }
}
