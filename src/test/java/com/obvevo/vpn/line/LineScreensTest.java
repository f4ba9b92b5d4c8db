/*
 * Drives the line screens end to end against BackendServer. One test checks that the single-line
 * list returns the tapped line. Another checks that the package pager refuses a line the balance
 * cannot pay for, then sells one it can. A third checks that the server refuses an upgrade that a
 * stale local balance let through. The static helpers poll the main looper while replies arrive on
 * OkHttp's thread, find the showing dialog of a given type, and click a row once it is laid out;
 * PointsScreensTest reuses them.
 */
package com.obvevo.vpn.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevo.vpn.R;
import com.obvevo.vpn.api.BackendTestBase;
import com.obvevo.vpn.dialog.InsufficientPointsDialog;
import com.obvevo.vpn.dialog.InsufficientPointsDialog2;
import com.obvevo.vpn.dialog.Low2HightLevelPointsDialog;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.fragment.LineFragment;
import com.obvevo.vpn.line.vm.LineVm;
import com.obvevo.vpn.manager.PointsManager;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class LineScreensTest extends BackendTestBase {

    /** Runs the main looper (and its clock) until the condition holds; server replies come on OkHttp's thread. */
    static void waitFor(String what, BooleanSupplier condition) {
        // At most 300 rounds, each advancing the looper clock by 100 ms so delayed posts fire,
        // plus a real 10 ms sleep for the network threads. That is about 30 seconds of fake time
        // and three of real time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more so a timeout fails with the given description.
        assertTrue(what, condition.getAsBoolean());
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Walks every dialog shown so far; the isShowing check skips dismissed ones of the same
        // type, and null means none is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    static void clickRow(RecyclerView list, int position) {
        // Rows exist only after the adapter has data and layout has run, so wait for the child at
        // that position before clicking it.
        waitFor("row " + position + " shown", () -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickedLineComesBackAsTheResult() {
        guestLogin();
        // The lines come from the server through the same view model the app uses, so the screen
        // and the assertions see the same order.
        List<LineBean> lines = (List<LineBean>) await(new LineVm().lineList());
        PointsManager.getInstance().saveSingleLineList(lines);  // as the home screen does
        // The first line is saved as the current selection, so its row must show the selected
        // marker.
        UserManager.getInstance().saveSelLine(lines.get(0));

        Activity activity = Robolectric.buildActivity(SingleLineListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcyView);
        waitFor("rows", () -> list.getChildCount() == lines.size());
        assertTrue(list.getChildAt(0).findViewById(R.id.ivSel).isSelected());
        // Tapping a different row must finish the screen with that row's line as the result.
        clickRow(list, 1);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LineBean picked = shadowOf(activity).getResultIntent().getParcelableExtra(SingleLineListActivity.KEY_LINE);
        // Compared field by field rather than by identity, since the line comes back through a
        // parcelled intent extra.
        assertEquals(lines.get(1).getId(), picked.getId());
        assertEquals(lines.get(1).getAddress(), picked.getAddress());
    }

    @SuppressWarnings("unchecked")
    private Activity openPackages(int page) {
        // Fetched for the signed-in user, then both saved to PointsManager and passed as the
        // intent extra, so the activity sees the same packages either way.
        List<LinePackageBean> packages = (List<LinePackageBean>) await(new LineVm().getLinePackageList(UserManager.getInstance().getUserId()));
        PointsManager.getInstance().saveLines(packages);
        Intent intent = new Intent().putParcelableArrayListExtra(NetPointLineActivity.KEY_DATA_LIST, new ArrayList<>(packages));
        NetPointLineActivity activity = Robolectric.buildActivity(NetPointLineActivity.class, intent).setup().get();
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Jumps without a smooth scroll. ViewPager2's FragmentStateAdapter tags each page fragment
        // "f" plus its item id, which is what the wait looks up.
        pager.setCurrentItem(page, false);
        waitFor("page " + page, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
            return f instanceof LineFragment && f.isResumed();
        });
        return activity;
    }

    private static RecyclerView linesOf(Activity activity, int page) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("f" + page).requireView().findViewById(R.id.rcyView);
    }

    @Test
    public void lineBeyondThePointsOpensTheInsufficientPointsDialog() {
        guestLogin();  // 100 points: Basic costs 100, Premium 300
        Activity activity = openPackages(1);

        // Page 1's first line costs 300 against the guest's 100, so the dialog must report the 200
        // still missing and offer another route.
        clickRow(linesOf(activity, 1), 0);
        InsufficientPointsDialog2 dialog = shown(InsufficientPointsDialog2.class);
        assertTrue(dialog != null);
        assertTrue(((TextView) dialog.findViewById(R.id.tvTips)).getText().toString().contains("200"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvAnotherRoute).getVisibility());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.ivClose).performClick();

        ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        // Page 0 holds the Basic package at exactly 100 points, so buying its second row's line
        // must finish the screen.
        waitFor("page 0", () -> linesOf(activity, 0).getChildCount() > 0);
        clickRow(linesOf(activity, 0), 1);
        waitFor("line bought", activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries line "2" and its package "1".
        assertEquals("2", ((LineBean) result.getParcelableExtra(LineFragment.KEY_LINE)).getId());
        assertEquals("1", ((LinePackageBean) result.getParcelableExtra(LineFragment.KEY_LINE_PACKAGE)).getId());
        UserEntity user = UserManager.getInstance().getUserInfo();
        // 100 − 100 leaves a balance of 0, and the purchase raises the user to level 1.
        assertEquals("0", user.pointNumber);
        assertEquals(1, user.level);
    }

    @Test
    public void serverRefusesAnUpgradeThePointsDoNotCover() {
        String userId = guestLogin().getUserInfo().id;
        UserEntity user = (UserEntity) await(new LineVm().getLineisCanConnect(userId, "1"));  // Basic, all 100 points
        user.pointNumber = "1000";  // a stale balance lets the screen's own check pass
        UserManager.getInstance().saveUserInfo(user);
        // The saved balance of 1000 gets past the screen's own check, so tapping a higher package
        // offers an upgrade instead of the insufficient-points dialog.
        Activity activity = openPackages(2);

        clickRow(linesOf(activity, 2), 0);
        Low2HightLevelPointsDialog upgrade = shown(Low2HightLevelPointsDialog.class);
        assertEquals("500", ((TextView) upgrade.findViewById(R.id.tvPoints)).getText().toString());
        upgrade.findViewById(R.id.btnOk).performClick();

        // The server checks its own balance of 0 and answers 5006. The screen must turn that into
        // the insufficient-points dialog, with no toast, no result and the level unchanged.
        waitFor("5006 answered", () -> shown(InsufficientPointsDialog.class) != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
        assertEquals(1, UserManager.getInstance().getUserInfo().level);
        // The dialog's free-points button must open EarnPointsActivity and take the dialog down.
        shown(InsufficientPointsDialog.class).findViewById(R.id.btnGetFreePoints).performClick();
        assertEquals(EarnPointsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shown(InsufficientPointsDialog.class));
    }
}
