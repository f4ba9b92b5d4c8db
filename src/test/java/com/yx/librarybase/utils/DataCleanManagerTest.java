package com.yx.librarybase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;
import com.tencent.mmkv.MMKV;
import com.yx.librarybase.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    @Test
    public void clearsBothCachesButKeepsTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserEntity user = new UserEntity();
        user.id = "42";
        user.email = "a@b.co";
        UserManager.getInstance().setLoginUserInfo(user);
        long before = DataCleanManager.getCacheSizeInt(app);
        File images = new File(app.getCacheDir(), "images");
        images.mkdirs();
        Files.write(new File(images, "a.png").toPath(), new byte[2048]);
        Files.write(new File(app.getExternalCacheDir(), "cheeseVPN.apk").toPath(), new byte[1024]);

        assertEquals(before + 3072, DataCleanManager.getCacheSizeInt(app));
        assertEquals("3KB", DataCleanManager.getCacheSize(app));

        DataCleanManager.clearIntExtCache(app);
        MMKV.initialize(BaseApplication.getInstance().getCachePath(app));

        assertEquals(0, DataCleanManager.getCacheSizeInt(app));
        assertTrue(app.getCacheDir().isDirectory());
        assertEquals("42", UserManager.getInstance().getUserId());
    }
}
