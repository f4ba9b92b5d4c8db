/*
 * Runs PointsManager under Robolectric and checks what it keeps. A saved point list survives a
 * later save of an empty list. Try-connect counts read back only for the same version and name
 * they were saved under.
 */
package com.obvevo.vpn.manager;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvevo.vpn.line.bean.PointBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointsManagerTest {

    @Test
    public void keepsThePointListAndAnEmptyListLeavesItInPlace() {
        List<PointBean> points = new Gson().fromJson("[{\"id\":\"p1\",\"type\":1,\"minRange\":5,\"maxRange\":9}]",
                new TypeToken<List<PointBean>>() {}.getType());
        PointsManager.getInstance().savePoints(points);
        // The empty list must not overwrite the stored one: the reads below still see p1 with
        // maxRange 9.
        PointsManager.getInstance().savePoints(new ArrayList<>());

        List<PointBean> saved = PointsManager.getInstance().getPoints();
        assertEquals(1, saved.size());
        assertEquals("p1", saved.get(0).getId());
        assertEquals(9, saved.get(0).getMaxRange());
    }

    @Test
    public void tryCountsBelongToTheVersionTheyWereSavedFor() {
        PointsManager.getInstance().setTryConnectCount("v1", "tokyo", 3);

        assertEquals(3, PointsManager.getInstance().getSurplusTryCount("v1", "tokyo"));
        // Another version or another name reads 0, as for a count that was never set.
        assertEquals(0, PointsManager.getInstance().getSurplusTryCount("v2", "tokyo"));
        assertEquals(0, PointsManager.getInstance().getSurplusTryCount("v1", "osaka"));
    }
}
