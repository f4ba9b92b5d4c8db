/*
 * Covers the points screens against BackendServer: earning on EarnPointsActivity, the points
 * description and flow-record screens, invitation codes, and the point package screen. On the earn
 * screen, row 0 is the interstitial ad task, row 1 the rewarded video task and row 2 check-in.
 * Each test signs a guest in, opens a screen and taps its controls. It then checks both the UI and
 * the balance that UserManager holds or that the point flow reports. The ad SDK classes are
 * switched to ready through makeReadyForTest, so the reward paths run without loading any ads.
 */
package com.obvevo.vpn.line;

import static com.obvevo.vpn.line.LineScreensTest.clickRow;
import static com.obvevo.vpn.line.LineScreensTest.shown;
import static com.obvevo.vpn.line.LineScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevo.vpn.R;
import com.obvevo.vpn.api.BackendTestBase;
import com.obvevo.vpn.dialog.CheckInDialog;
import com.obvevo.vpn.dialog.EarnPointsDialog;
import com.obvevo.vpn.dialog.WatchVideoDialog;
import com.obvevo.vpn.line.adapter.EarnPointAdapter;
import com.obvevo.vpn.line.bean.PointBean;
import com.obvevo.vpn.line.bean.PointFlowBean;
import com.obvevo.vpn.line.bean.PointFlowResultBean;
import com.obvevo.vpn.line.vm.LineVm;
import com.obvevo.vpn.manager.UserManager;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ButtonFastClickUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class PointsScreensTest extends BackendTestBase {

    private static String points() {
        // Reads whatever balance the app last saved to UserManager.
        return UserManager.getInstance().getUserInfo().pointNumber;
    }

    private static List<PointFlowBean> flow() {
        // First page of up to 20 records of every type; the tests read get(0) as the newest
        // record.
        return ((PointFlowResultBean) await(new LineVm().pointFlow(1, 20, -1))).getItems();
    }

    private static RecyclerView tasks(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rcyView);
        // More than two children means all three task rows are laid out.
        waitFor("tasks", () -> list.getChildCount() > 2);
        return list;
    }

    /** Waits out the one-second guard against double taps (its last tap may come from another test), then taps. */
    private static void tapTask(Activity activity, int row) {
        while (ButtonFastClickUtil.isFastClick()) {
            // Each step advances the fake clock by ten seconds, ending on the first call the guard
            // does not treat as a fast click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        // Two more seconds put the real tap below more than one second past the guard's last
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tasks(activity).getChildAt(row).findViewById(R.id.btnBuy).performClick();
    }

    @Test
    public void checkInAddsTodaysPointsOnceAndTheRecordShowsIt() throws Exception {
        guestLogin();  // 100 points
        ActivityController<EarnPointsActivity> earn = Robolectric.buildActivity(EarnPointsActivity.class).setup();
        // Opening the screen offers the day's check-in by itself, worth 10 points.
        waitFor("check-in offered", () -> shown(WatchVideoDialog.class) != null);
        WatchVideoDialog offer = shown(WatchVideoDialog.class);
        assertEquals("+10", ((TextView) offer.findViewById(R.id.tvPoints)).getText().toString());
        // Taking the offer adds 10 to the guest's 100, which must appear as 110 both on screen and
        // in UserManager.
        offer.findViewById(R.id.btnGetIt).performClick();
        TextView total = earn.get().findViewById(R.id.tvTotalPoints);
        waitFor("points shown", () -> "110".equals(total.getText().toString()));
        assertEquals("110", points());

        // the server has the day checked in: a tap now only shows the week
        tapTask(earn.get(), 2);
        // Because the day is already checked in, the week dialog's button reads OK.
        waitFor("week shown", () -> shown(CheckInDialog.class) != null);
        assertEquals(shown(CheckInDialog.class).getContext().getString(R.string.btn_ok),
                ((TextView) shown(CheckInDialog.class).findViewById(R.id.btnGetIt)).getText().toString());
        // Destroying the screen must leave the stored balance as it was.
        earn.pause().stop().destroy();
        assertEquals("110", points());

        BaseActivity description = Robolectric.buildActivity(PointsDescriptionActivity.class).setup().get();
        assertEquals("110", ((TextView) description.findViewById(R.id.tvPointsCount)).getText().toString());
        // The toolbar's right view starts the flow-record screen; its intent is then used to build
        // that screen for real.
        description.toolbarView.findViewById(R.id.rightView).performClick();
        Intent next = shadowOf(description).getNextStartedActivity();
        assertEquals(PointFlowRecordActivity.class.getName(), next.getComponent().getClassName());

        PointFlowRecordActivity record = Robolectric.buildActivity(PointFlowRecordActivity.class, next).setup().get();
        RecyclerView rows = record.findViewById(R.id.rcyView);
        // Two records: the 100 from the first sign-in and the check-in's 10, with the check-in on
        // top.
        waitFor("records", () -> rows.getChildCount() == 2);
        assertEquals(record.getString(R.string.txt_checkin), ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("+10", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPoints)).getText().toString());

        // offline: a failed page is asked for again, and a failed refresh leaves no stale rows
        server.stop();
        SmartRefreshLayout layout = record.findViewById(R.id.smartRefreshLayout);
        // Loading the next page with the server stopped must fail with the network toast.
        record.onLoadMore(layout);
        waitFor("failure shown", () -> NETWORK_DOWN.equals(ShadowToast.getTextOfLatestToast()));
        Field pageNo = PointFlowRecordActivity.class.getDeclaredField("pageNo");
        pageNo.setAccessible(true);
        // pageNo is read by reflection. It must still be 1, so the failed page is asked for again
        // instead of being skipped.
        assertEquals(1, pageNo.getInt(record));
        record.onRefresh(layout);
        // A failed refresh must clear the two old rows instead of keeping them.
        waitFor("rows cleared", () -> rows.getChildCount() == 0);
    }

    @Test
    public void rewardedVideosPayThroughTheAdListenerOnceEach() {
        guestLogin();
        ActivityController<EarnPointsActivity> earn = Robolectric.buildActivity(EarnPointsActivity.class).setup();
        // Until a rewarded video is loaded, the video task's button is disabled and the check-in
        // offer hides its watch-video option.
        assertFalse("no video is ready", tasks(earn.get()).getChildAt(1).findViewById(R.id.btnBuy).isEnabled());
        waitFor("check-in offered", () -> shown(WatchVideoDialog.class) != null);
        assertFalse(shown(WatchVideoDialog.class).findViewById(R.id.btnWatchVideo).isShown());
        shown(WatchVideoDialog.class).dismiss();

        // Marks a rewarded video as loaded, which enables the video task and lets the check-in
        // offer a double.
        RewardedVideoAd.makeReadyForTest();
        waitFor("video task ready", () -> tasks(earn.get()).getChildAt(1).findViewById(R.id.btnBuy).isEnabled());
        tapTask(earn.get(), 2);  // check-in, by hand this time: the double is offered now
        waitFor("double offered", () -> shown(WatchVideoDialog.class) != null);
        shown(WatchVideoDialog.class).findViewById(R.id.btnWatchVideo).performClick();
        // Watching the video doubles the check-in from 10 to 20, so 100 + 20 = 120, with one flow
        // record of 20. The video is used up afterwards.
        waitFor("doubled", () -> "120".equals(points()));
        List<PointFlowBean> flow = flow();
        assertEquals(2, flow.size());  // the first sign-in's 100 and one check-in
        assertEquals("20", flow.get(0).getPointNumber());
        assertFalse(RewardedVideoAd.isReady());

        RewardedVideoAd.makeReadyForTest();  // the video task: its reward is rolled once the video closes rewarded
        waitFor("video task ready", () -> tasks(earn.get()).getChildAt(1).findViewById(R.id.btnBuy).isEnabled());
        tapTask(earn.get(), 1);
        waitFor("reward offered", () -> shown(EarnPointsDialog.class) != null);
        shown(EarnPointsDialog.class).findViewById(R.id.tvGetIt).performClick();
        // Claiming the video reward adds a third flow record.
        waitFor("video rewarded", () -> flow().size() == 3);
        long won = Long.parseLong(flow().get(0).getPointNumber());
        assertTrue(won >= 10 && won <= 40);
        // The roll must lie between 10 and 40, and the balance becomes 120 plus the roll; for
        // example, a roll of 25 leaves 145.
        assertEquals(String.valueOf(120 + won), points());
        earn.pause().stop().destroy();
    }

    /** An ad task of 10 to 15 points, whose halved maximum is below its minimum, still rolls within its range. */
    @Test
    public void adTaskRollsWithinANarrowRangeAndAFailedCheckInLeavesItTappable() throws Exception {
        guestLogin();
        ActivityController<EarnPointsActivity> earn = Robolectric.buildActivity(EarnPointsActivity.class).setup();
        waitFor("check-in offered", () -> shown(WatchVideoDialog.class) != null);
        shown(WatchVideoDialog.class).dismiss();
        // The ad task's PointBean is the adapter's first item. Its private range fields are
        // overwritten by reflection, setting the minimum to 10 and the maximum to 15.
        PointBean ad = ((EarnPointAdapter) tasks(earn.get()).getAdapter()).getData().get(0);
        for (String range : new String[] {"minRange", "maxRange"}) {
            Field field = PointBean.class.getDeclaredField(range);
            field.setAccessible(true);
            field.setLong(ad, range.equals("minRange") ? 10 : 15);
        }
        // Marks an interstitial as loaded so the ad task can run.
        InterstitialAd.makeReadyForTest();
        tapTask(earn.get(), 0);
        waitFor("reward offered", () -> shown(EarnPointsDialog.class) != null);
        EarnPointsDialog first = shown(EarnPointsDialog.class);
        first.findViewById(R.id.tvGetIt).performClick();
        waitFor("ad rewarded", () -> flow().size() == 2);
        long won = Long.parseLong(flow().get(0).getPointNumber());
        // Half of 15 falls below the minimum of 10, yet the roll must still land within 10 to 15.
        assertTrue(won >= 10 && won <= 15);

        // With the server down, the check-in tap fails and shows the network toast; the ad task
        // must still work after that.
        server.stop();
        tapTask(earn.get(), 2);  // check-in: its config cannot be fetched
        waitFor("failure shown", () -> NETWORK_DOWN.equals(ShadowToast.getTextOfLatestToast()));
        InterstitialAd.makeReadyForTest();
        tapTask(earn.get(), 0);
        // The dialog must be a new EarnPointsDialog, not the first one, to prove the ad task
        // answered a second time.
        waitFor("ad task answers again", () -> shown(EarnPointsDialog.class) != null && shown(EarnPointsDialog.class) != first);
        earn.pause().stop().destroy();
    }

    @Test
    public void invitationCodeBindsOnceAndTheInviterSeesIt() {
        // Device A's guest is the inviter, and its code is entered from device B's guest.
        String inviterCode = guestLogin().getUserInfo().userCode;
        useDevice("device-b");
        guestLogin();
        Activity enter = Robolectric.buildActivity(EnterCodesActivity.class).setup().get();
        EditText code = enter.findViewById(R.id.editCode);

        // An empty code is refused on the device with the hint toast.
        enter.findViewById(R.id.btnOk).performClick();
        assertEquals(enter.getString(R.string.txt_enter_codes_hint), ShadowToast.getTextOfLatestToast());
        code.setText("WRONG1");
        enter.findViewById(R.id.btnOk).performClick();
        // An unknown code goes to the server, whose message is toasted, and the screen stays open.
        waitFor("wrong code refused", () -> "The invitation code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(enter.isFinishing());

        code.setText(inviterCode);
        enter.findViewById(R.id.btnOk).performClick();
        waitFor("bound", enter::isFinishing);
        assertTrue(shadowOf(enter).getResultIntent().getBooleanExtra("isBindEnterCode", false));
        // Binding finishes the screen with isBindEnterCode set and raises the balance from 100 to
        // 130.
        assertEquals("130", points());

        useDevice("device-a");
        // Device A signs in again so the invite info is fetched as the inviter, who now counts one
        // invite and a reward total of 50.
        guestLogin();
        Activity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView askCode = invite.findViewById(R.id.tvAskCode);
        waitFor("invite info", () -> inviterCode.equals(askCode.getText().toString()));
        assertEquals("1", ((TextView) invite.findViewById(R.id.tvInviteNum)).getText().toString());
        assertEquals("50", ((TextView) invite.findViewById(R.id.tvInviteRewardTotal)).getText().toString());
        clickRow(invite.findViewById(R.id.rcyView), 0);  // Copy Link
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share URL formatted with the inviter's code.
        assertEquals(invite.getString(R.string.txt_share_url, inviterCode), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pointPackageTintsTheStatusBarRed() {
        // No sign-in comes first; the package list still fills its three rows.
        Activity activity = Robolectric.buildActivity(PointPackageActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcyView);
        waitFor("rows", () -> rows.getChildCount() == 3);
        assertEquals(0xFFFE4444, activity.getWindow().getStatusBarColor());
    }
}
