/*
 * Drives the rating screens with Robolectric against the test server. It covers the star dialog
 * from DialogManagement, RateActivity's option list and email check, RateOtherActivity's free-text
 * form, and SelLineFeedbackActivity with its SelLineDialog line picker. A submit that fails
 * validation starts nothing, which startedClass reports as null. A valid submit finishes the
 * screen and starts a success screen, and server.feedbacks() shows what reached the server.
 */
package com.obvevo.vpn.menu;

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
import android.widget.EditText;

import com.obvevo.vpn.R;
import com.obvevo.vpn.dialog.DialogManagement;
import com.obvevo.vpn.dialog.SelLineDialog;
import com.obvevo.vpn.menu.bean.FeedbackBean;
import com.obvevo.vpn.menu.vm.MenuVm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Rating: the star dialog, the low-rating form, the free-text form and the line feedback screen. */
public class RateScreensTest extends MenuTestBase {

    static String startedClass(Activity a) {
        // Takes the next started activity from the shadow, so each call uses it up; null when
        // nothing was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void starDialogReportsTheLastTappedStarAfterASecond() {
        Activity host = open(SettingsJapanActivity.class, null);
        List<Integer> marks = new ArrayList<>();
        // The listener records each reported star and adds 0 on dismiss, so the list shows both
        // the mark and the close.
        DialogManagement.getInstance().showPinFenDialog(host, new DialogManagement.OnPinFenListener() {
            @Override
            public void onClick(int position) {
                marks.add(position);
            }

            @Override
            public void onDismiss() {
                marks.add(0);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.xx_view4).performClick();
        dialog.findViewById(R.id.xx_view2).performClick();
        // Idling past one second lets the delayed report run: only the last tap, star 2, is
        // reported, and then the dialog dismisses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(List.of(2, 0), marks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRatingNeedsAnOptionAndAValidEmailThenThanks() {
        guestLogin();
        // A "rate" extra of 2 opens the low-rating form, whose five option rows come from the
        // server.
        RateActivity rate = open(RateActivity.class, new Intent().putExtra("rate", 2));
        waitFor(() -> rows(rate, R.id.rcyView) == 5);
        EditText email = rate.findViewById(R.id.editEmail);
        View submit = rate.findViewById(R.id.btnSubmit);

        submit.performClick(); // no option picked
        // 500 ms of looper time lets anything the tap posted run; with no option picked, nothing
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(startedClass(rate));

        View other = row(rate, R.id.rcyView, 4);
        assertEquals("Other", text(other, R.id.tvItem));
        other.performClick();
        // Picking "Other" selects its row and shows the free-text field.
        assertTrue(row(rate, R.id.rcyView, 4).findViewById(R.id.ivSel).isSelected());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.editYourIssue).getVisibility());
        ((EditText) rate.findViewById(R.id.editYourIssue)).setText("The app logs me out");

        email.setText("ann@mail");
        submit.performClick();
        // A malformed address shows the email error toast and blocks the submit.
        assertEquals(rate.getString(R.string.txt_email_error), ShadowToast.getTextOfLatestToast());
        assertNull(startedClass(rate));

        email.setText("ann@mail.example");
        submit.performClick();
        waitFor(rate::isFinishing);
        assertEquals(StarFeedbackSuccessActivity.class.getName(), startedClass(rate));
        // The text typed for "Other" reaches the server as "advice".
        assertEquals("The app logs me out", server.feedbacks().get(0).get("advice"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void freeTextRatingNeedsAnEmail() {
        guestLogin();
        // The first option from the server's feedback config is passed to the screen as the "data"
        // extra.
        FeedbackBean option = ((List<FeedbackBean>) await(new MenuVm().getFeedbackConfig())).get(0);
        RateOtherActivity other = open(RateOtherActivity.class, new Intent().putExtra("data", option));
        other.findViewById(R.id.submit_view).performClick();
        // An empty submit shows the description_201 toast and starts nothing.
        assertEquals(other.getString(R.string.description_201), ShadowToast.getTextOfLatestToast());
        ((EditText) other.findViewById(R.id.select_view_dec_edit)).setText("Too slow at night");
        ((EditText) other.findViewById(R.id.select_view_email_edit)).setText("ann@mail.example");
        other.findViewById(R.id.submit_view).performClick();
        waitFor(other::isFinishing);
        assertEquals(ReteSuccessActivity.class.getName(), startedClass(other));
    }

    @Test
    public void lineFeedbackSendsThePickedOptionAndCommentAndShowsTheDialogsLine() {
        guestLogin();
        SelLineFeedbackActivity lineFeedback = open(SelLineFeedbackActivity.class, null);
        waitFor(() -> rows(lineFeedback, R.id.rcyView) == 3);
        lineFeedback.findViewById(R.id.btnSubmit).performClick(); // no option picked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(startedClass(lineFeedback));

        lineFeedback.findViewById(R.id.selLineView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is added as the fragment tagged "SelLineDialog"; its line list lives in a
        // child fragment that appears only after loading, hence the wait.
        SelLineDialog dialog = (SelLineDialog) lineFeedback.getSupportFragmentManager().findFragmentByTag("SelLineDialog");
        waitFor(() -> !dialog.getChildFragmentManager().getFragments().isEmpty());
        // Row 1 of the child fragment's list; its name is kept to compare with the screen once the
        // dialog closes.
        View line = row(dialog.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rcyView), 1);
        String name = text(line, R.id.tvLineName);
        line.performClick();
        dialog.requireView().findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, text(lineFeedback.getWindow().getDecorView(), R.id.tvLineName));
        // Submitting in the dialog removes it and writes the chosen line's name into the screen.
        assertNull(lineFeedback.getSupportFragmentManager().findFragmentByTag("SelLineDialog"));

        View option = row(lineFeedback, R.id.rcyView, 1);
        assertEquals("Line drops", text(option, R.id.tvTitle));
        option.performClick();
        assertTrue(row(lineFeedback, R.id.rcyView, 1).findViewById(R.id.ivSel).isSelected());
        // The options are single-choice: selecting row 1 leaves row 0 unselected.
        assertFalse(row(lineFeedback, R.id.rcyView, 0).findViewById(R.id.ivSel).isSelected());
        ((EditText) lineFeedback.findViewById(R.id.editComment)).setText("Drops every hour");
        lineFeedback.findViewById(R.id.btnSubmit).performClick();
        waitFor(lineFeedback::isFinishing);
        assertEquals(StarFeedbackSuccessActivity.class.getName(), startedClass(lineFeedback));
        // The first feedback the server recorded carries id 7, with the comment as "advice".
        assertEquals("7", server.feedbacks().get(0).get("id"));
        assertEquals("Drops every hour", server.feedbacks().get(0).get("advice"));
    }
}
