/*
 * Opens the side-menu screens with Robolectric through MenuTestBase.open and checks what they show
 * and start. Settings covers the cache size and clearing, the about page and the terms web view.
 * The about page covers the contact copy and the update dialog; the help list opens the chat;
 * messages load in pages with read state; a notice detail comes from the server. Many steps poll
 * with waitFor, because the screens load their data and the replies reach the main looper later.
 * Started activities are read back with shadowOf(...).getNextStartedActivity() and dialogs with
 * ShadowDialog.getLatestDialog().
 */
package com.obvevo.vpn.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevo.vpn.R;
import com.obvevo.vpn.dialog.CancelConfirmDialog;
import com.obvevo.vpn.dialog.UpdateAppDialog;
import com.obvevo.vpn.main.ui.NotifyDetialActivity;
import com.obvevo.vpn.menu.bean.MessageReadResult;
import com.obvevo.vpn.menu.vm.MenuVm;
import com.obvevo.vpn.webview.WebviewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zendesk.messaging.MessagingActivity;

/** The side-menu screens against the stand-in backend, opened the way the app opens them. */
public class MenuScreensTest extends MenuTestBase {

    @Test
    public void settingsOpenAboutClearTheCacheAndShowTermsInTheWebView() throws IOException {
        // A 4096-byte file in the cache dir gives a known size, which the cache row shows as
        // "4KB".
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin"))) {
            out.write(new byte[4096]);
        }
        SettingsJapanActivity settings = open(SettingsJapanActivity.class, null);
        // Row order used below: 0 opens about, 1 is the cache row, 2 opens the terms page.
        assertEquals(4, rows(settings, R.id.rcyView));
        View cacheRow = row(settings, R.id.rcyView, 1);
        assertEquals("4KB", text(cacheRow, R.id.tvCacheSizeView));

        cacheRow.performClick();
        // With something cached, tapping the row opens a CancelConfirmDialog, taken here as the
        // latest dialog.
        CancelConfirmDialog confirm = (CancelConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.txt_clear_cache_tips), ((TextView) confirm.findViewById(R.id.tvContent)).getText().toString());
        confirm.findViewById(R.id.btnOk).performClick();
        assertFalse(new File(settings.getCacheDir(), "old.bin").exists());
        // After clearing, the size label is hidden rather than showing zero; the row is looked up
        // again since the list may have rebound it.
        assertEquals(View.GONE, row(settings, R.id.rcyView, 1).findViewById(R.id.tvCacheSizeView).getVisibility());

        // With nothing cached the row offers no dialog.
        row(settings, R.id.rcyView, 1).performClick();
        // Still the same dialog instance, so the tap opened no new dialog.
        assertSame(confirm, ShadowDialog.getLatestDialog());

        row(settings, R.id.rcyView, 0).performClick();
        assertEquals(AboutusActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        row(settings, R.id.rcyView, 2).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        // The intent started from the terms row is used to open WebviewActivity, whose WebView
        // must have loaded the terms page.
        WebviewActivity page = open(WebviewActivity.class, web);
        WebView webView = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("https://static.service.example/RenewalService.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aboutOffersTheServersUpdateWhichDownloadsAndInstalls() {
        AboutusActivity about = open(AboutusActivity.class, null);
        assertEquals("1.0.0", text(about.getWindow().getDecorView(), R.id.versionView));
        // Tapping the contact view copies the support address to the clipboard.
        about.findViewById(R.id.lianxi_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        about.findViewById(R.id.updata_layout).performClick();
        waitFor(() -> "Already the latest version".equals(ShadowToast.getTextOfLatestToast()));

        // Lowering the installed versionName to 0.9 makes the server's version newer, so the next
        // check opens UpdateAppDialog instead of the toast.
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionName = "0.9";
        about.findViewById(R.id.updata_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Bug fixes and new lines.", ((TextView) update.findViewById(R.id.tvContent)).getText().toString());
        // Without a forced update, the close button stays visible.
        assertEquals(View.VISIBLE, update.findViewById(R.id.ivClose).getVisibility());

        // The dialog downloads the package the server names, then installs it.
        update.findViewById(R.id.btnDownload).performClick();
        // Polls until the download completes and the dialog switches to its install view.
        waitFor(() -> update.findViewById(R.id.installView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, update.findViewById(R.id.btnCancel).getVisibility());
        update.findViewById(R.id.btnInstall).performClick();
        // The install intent is started from the application, so it is read from the application's
        // shadow rather than the activity's.
        Intent install = shadowOf(about.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // A forced update offers no way to close the dialog.
        server.forceUpdate(true);
        about.findViewById(R.id.updata_layout).performClick();
        // A new dialog replaces the earlier one; with forceUpdate set, its close button is gone.
        waitFor(() -> ShadowDialog.getLatestDialog() != update);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).getVisibility());
    }

    @Test
    public void helpListTogglesAnswersAndContactOpensTheChat() {
        Feedback2Activity help = open(Feedback2Activity.class, null);
        // The help list fills only after the server's reply, so the row count is polled.
        waitFor(() -> rows(help, R.id.listView) == 3);
        View first = row(help, R.id.listView, 0);
        assertEquals("How do I earn points?", text(first, R.id.q_view));
        first.performClick();
        // Row 0 is looked up again after the tap, since the adapter rebinds it with its answer
        // shown.
        assertEquals(View.VISIBLE, row(help, R.id.listView, 0).findViewById(R.id.a_layout).getVisibility());

        help.findViewById(R.id.submit_layout).performClick();
        assertEquals(MessagingActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagesLoadInPagesStopOnAnEmptyPageAndOpeningOneMarksItRead() throws Exception {
        // The message list needs a session, so a guest login comes first.
        guestLogin();
        MessageActivity messages = open(MessageActivity.class, null);
        waitFor(() -> rows(messages, R.id.rcyView) == 3);
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        // Asks for the next page; it comes back empty, and the footer is expected to switch to
        // no-more-data.
        assertTrue(refresh.autoLoadMore());
        // mFooterNoMoreData is a private field of SmartRefreshLayout, read by reflection to see
        // that paging stopped.
        java.lang.reflect.Field noMore = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        noMore.setAccessible(true);
        waitFor(() -> {
            try {
                return noMore.getBoolean(refresh);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Waits for loading to finish before counting, so the empty page is seen to add no rows.
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(3, rows(messages, R.id.rcyView));

        View newest = row(messages, R.id.rcyView, 0);
        // The unread marker shows on the newest message before it is opened.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.message_status).getVisibility());
        newest.performClick();
        MessageDetailActivity detail = open(MessageDetailActivity.class, shadowOf(messages).getNextStartedActivity());
        assertEquals("Check-in rewards", text(detail.getWindow().getDecorView(), R.id.title_view));
        // Opening the detail marks the message read on the server, so the unread count polled
        // through MenuVm drops to 2.
        waitFor(() -> ((MessageReadResult) await(new MenuVm().getMessageHasRead())).getNoReadNum() == 2);

        // Refreshing reloads the first page; the wait holds until the newest row's unread marker
        // is gone, so the read state comes from the server.
        messages.onRefresh(refresh);
        waitFor(() -> rows(messages, R.id.rcyView) == 3
                && row(messages, R.id.rcyView, 0).findViewById(R.id.message_status).getVisibility() == View.GONE);
        assertEquals(3, rows(messages, R.id.rcyView));
    }

    @Test
    public void offlineAFailedPageIsAskedForAgainAndAFailedRefreshLeavesNoStaleRows() throws Exception {
        guestLogin();
        MessageActivity messages = open(MessageActivity.class, null);
        RecyclerView list = messages.findViewById(R.id.rcyView);
        waitFor(() -> list.getChildCount() == 3);
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        // Stopping the server after the first page makes the next page load fail, which shows the
        // NETWORK_DOWN toast.
        server.stop();
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> NETWORK_DOWN.equals(ShadowToast.getTextOfLatestToast()));
        java.lang.reflect.Field page = MessageActivity.class.getDeclaredField("page");
        page.setAccessible(true);
        // page still reads 1, so the failed page is asked for again on the next load instead of
        // being skipped.
        assertEquals(1, page.getInt(messages));
        waitFor(() -> refresh.getState() == RefreshState.None);
        messages.onRefresh(refresh);
        // A refresh that fails with the server down empties the list rather than leaving the
        // earlier rows.
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void noticeDetailShowsTheNoticeFromTheServer() {
        // The notice id goes in the "id" extra; the title lies outside the container view, so it
        // is looked up from the container's parent.
        NotifyDetialActivity notice = open(NotifyDetialActivity.class, new Intent().putExtra("id", "2"));
        View content = notice.findViewById(R.id.containerView);
        View page = (View) content.getParent();
        waitFor(() -> "Earn points every day".equals(text(page, R.id.tvTitle)));
        WebView webView = find(content, WebView.class);
        // The notice HTML is loaded with loadDataWithBaseURL, and no toast means no error was
        // shown.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<b>50</b>"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
