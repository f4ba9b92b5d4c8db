/*
 * Checks TimeUtil formatting of second counts: 3725 becomes 01:02:05, or 02:05 with the hours
 * dropped, and an empty date stays empty.
 */
package com.obvevo.vpn.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void formatsDurations() {
        assertEquals("2min05s", TimeUtil.getTimeMinSecond(125));
        assertEquals("45s", TimeUtil.getTimeMinSecond(45));
        assertEquals("01:02:05", TimeUtil.formatTime(3725));
        assertEquals("02:05", TimeUtil.formatMinTime(3725));
        assertEquals("", TimeUtil.getEnDate(""));
    }
}
