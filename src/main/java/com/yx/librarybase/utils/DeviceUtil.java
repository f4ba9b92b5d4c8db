/*
 * Reads this device's Settings.Secure ANDROID_ID string through the content resolver.
 */
package com.yx.librarybase.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    /**
     * The device's ANDROID_ID, sent as driveCode.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
