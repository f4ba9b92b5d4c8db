/*
 * Keeps a static list of live activities, filled by pushActivity and emptied by removeActivity, so
 * finishActivity can close every open instance of one class.
 */
package com.yx.librarybase.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理，BaseActivity 创建时入栈、销毁时出栈
 */
public class ActivityUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open page of that class.
     */
    public static void finishActivity(Class<?> cls) {
        // Looping over a copy lets the list change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Only an exact class match counts, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
