/*
 * Base for the menu screen tests. open builds activities with Robolectric and remembers their
 * controllers; closeScreens drains the main looper after each test and then destroys them. waitFor
 * polls a condition while moving the main looper on. The row helpers force a layout so a
 * RecyclerView has bound view holders to hand back, and find and text look views up by type or id.
 */
package com.obvevo.vpn.menu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevo.vpn.api.BackendTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Screens opened through here are destroyed after each test, so none stays subscribed to the event bus. */
abstract class MenuTestBase extends BackendTestBase {

    /**
     * Controllers of every activity opened in the current test, in opening order; closeScreens
     * walks them to tear the screens down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so the returned
        // screen is already showing; tests pass a null intent for screens with no extras.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Lets replies still on their way (the screens' action records) reach the main looper first: a
     * reply dropped with the looper's queue at the end of a test would leave the event bus's main
     * poster waiting for ever, and later tests would get no NetResponse.
     */
    @After
    public void closeScreens() throws InterruptedException {
        // Fifteen rounds of a 20 ms sleep followed by idle give replies from other threads about
        // 300 ms to arrive and run before the screens go.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds, each moving the looper clock on 20 ms and sleeping 10 ms, give a
        // condition up to 6 s of looper time and at least 3 s of real time; the loop stops as soon
        // as it holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition that never held fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // A list that has no adapter yet counts as zero rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Lays the list out and returns row i, so a tap goes through the adapter's own listener. */
    static View row(Activity a, int id, int i) {
        return row(a.findViewById(id), i);
    }

    static View row(RecyclerView rcy, int i) {
        // Measured exactly at 1080 by 3000 so the rows get laid out;
        // findViewHolderForAdapterPosition gives null for a row that isn't bound, which would
        // throw on the next step.
        rcy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rcy.layout(0, 0, 1080, 3000);
        return rcy.findViewHolderForAdapterPosition(i).itemView;
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that includes the root and returns the first view of the type, or
        // null when there is none.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
