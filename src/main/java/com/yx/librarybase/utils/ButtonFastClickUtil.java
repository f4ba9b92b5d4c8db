/*
 * Debounces clicks across the whole app with one shared timestamp, so a fast click on any button
 * blocks every button until that second is over.
 */
package com.yx.librarybase.utils;

import android.os.SystemClock;

/**
 * 防止按钮重复点击
 */
public class ButtonFastClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting one interval in the past accepts the very first call even when uptime is under a
     * second; for example, now=200 gives 200-(-1000)=1200.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when called again within one second of the last accepted click; such a click does not
     * restart the interval.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
