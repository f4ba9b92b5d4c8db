/*
 * Clears EventBus's default instance through reflection, then runs the normal startup, so
 * BaseApplication.onCreate already sees the new bus.
 */
package com.yx.librarybase.application;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's Application for every test (robolectric.properties). Static state outlives each test's
 * Application: EventBus's default bus would keep a main-thread poster waiting on the previous test's
 * cleared looper queue and never deliver again, so each test starts with a new bus.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // The field is static, so the receiver is null; getDefault then creates a new bus on
            // its next call.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
