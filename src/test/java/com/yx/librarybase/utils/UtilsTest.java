package com.yx.librarybase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    public static class ForgetPassword extends Activity {
    }

    @Test
    public void aSecondClickWithinOneSecondIsRefused() {
        SystemClock.sleep(1000);
        assertFalse(ButtonFastClickUtil.isFastClick());
        SystemClock.sleep(999);
        assertTrue(ButtonFastClickUtil.isFastClick());
        SystemClock.sleep(1);
        assertFalse(ButtonFastClickUtil.isFastClick());
    }

    @Test
    public void emailCheck() {
        assertTrue(AppUtil.isEmail("user.name+vpn@mail.example.co"));
        assertFalse(AppUtil.isEmail("user@host"));
        assertFalse(AppUtil.isEmail("user mail@host.com"));
        assertFalse(AppUtil.isEmail(null));
    }

    /** PointVm signs a give-away as MD5(SHA-256(params)) in lower-case hex. */
    @Test
    public void digestsAreLowerCaseHexWithLeadingZeros() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", SHA256Utils.getSHA256("abc"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", MD5Util.getMD5Str("a"));
    }

    @Test
    public void finishActivityClosesOnlyPagesOfThatClass() {
        Activity forget = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.pushActivity(forget);
        ActivityUtil.pushActivity(other);

        ActivityUtil.finishActivity(ForgetPassword.class);

        assertTrue(forget.isFinishing());
        assertFalse(other.isFinishing());
        ActivityUtil.removeActivity(forget);
        ActivityUtil.removeActivity(other);
    }

    @Test
    public void backgroundIsWhenThisProcessIsNotInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(AppUtil.isAppInBackground(app));

        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
        assertTrue(AppUtil.isAppInBackground(app));
    }
}
