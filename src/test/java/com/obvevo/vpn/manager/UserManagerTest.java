/*
 * Checks what UserManager keeps in MMKV under Robolectric. reopenMmkv runs MMKV.initialize again
 * on the app's cache path, so the asserts after it see MMKV as a new start of the app would. One
 * test covers login state, user and tourist records. One checks that getCachePath falls back to
 * the internal cache. One checks that removeUserInfo clears user, token and line data but keeps
 * the give-away flag.
 */
package com.obvevo.vpn.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import com.google.gson.Gson;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.user.bean.UserEntity;
import com.tencent.mmkv.MMKV;
import com.yx.librarybase.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /**
     * Builds a bare UserEntity with only id and email set, which is all the manager's save and
     * read calls need here.
     */
    private static UserEntity user(String id, String email) {
        UserEntity user = new UserEntity();
        user.id = id;
        user.email = email;
        return user;
    }

    /** What the next start of the app sees: MMKV opened again from its files. */
    private static void reopenMmkv() {
        MMKV.initialize(BaseApplication.getInstance().getCachePath(BaseApplication.getInstance()));
    }

    @Test
    public void keepsTheUserAcrossANewMmkvInstance() {
        UserManager manager = UserManager.getInstance();
        // saveUserInfo alone does not count as a login; isLogin stays false until
        // setLoginUserInfo.
        manager.saveUserInfo(user("7", ""));
        assertFalse(manager.isLogin());
        manager.setLoginUserInfo(user("42", "a@b.co"));
        // The asserts below show that the save made while logged out ends up as the tourist (id
        // 7), and that this save replaces the logged-in user's email.
        manager.saveUserInfo(user("42", "new@b.co"));

        reopenMmkv();

        assertTrue(manager.isLogin());
        assertEquals("new@b.co", manager.getUserInfo().email);
        assertEquals("42", manager.getUserId());
        assertEquals("7", manager.getTourist().id);
    }

    /** Storage that is not removable but not mounted either: the system gives no external cache. */
    @Test
    public void mmkvGoesToTheInternalCacheWithoutAnExternalOne() {
        BaseApplication app = BaseApplication.getInstance();
        // The wrapper returns null for the external cache dir, so getCachePath must fall back to
        // an "mmkv" folder under the internal cache dir.
        ContextWrapper noExternalCache = new ContextWrapper(app) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        assertEquals(new File(app.getCacheDir(), "mmkv").getPath(), app.getCachePath(noExternalCache));
    }

    @Test
    public void logoutForgetsUserTokenAndLineDataButNotTheGiveAwayFlag() {
        UserManager manager = UserManager.getInstance();
        manager.setLoginUserInfo(user("42", "a@b.co"));
        manager.setTourist(user("7", ""));
        MMKV.defaultMMKV().encode("token", "t-1");
        List<LineBean> lines = new Gson().fromJson("[{\"id\":\"1\"}]", new com.google.gson.reflect.TypeToken<List<LineBean>>() {}.getType());
        manager.saveSelLine(lines.get(0));
        PointsManager.getInstance().saveSingleLineList(lines);
        // Set before the logout so the last assert can show that removeUserInfo leaves this flag
        // as it was.
        manager.setGiveAwayPoint(false);

        manager.removeUserInfo();
        reopenMmkv();

        assertNull(manager.getUserInfo());
        assertEquals("", manager.getUserId());
        // Read without a default, so null means the key was removed, not just emptied.
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertNull(manager.getSelLine());
        assertNull(PointsManager.getInstance().getSingleList());
        assertFalse(manager.isGiveAwayPoint());
    }
}
