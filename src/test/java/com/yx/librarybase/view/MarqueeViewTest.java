package com.yx.librarybase.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.librarybase.view.marquee.BaseMarqueeAdapter;
import com.yx.librarybase.view.marquee.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarqueeViewTest {

    @Test
    public void cyclesThroughItemsAndReportsTheClickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeView marquee = new MarqueeView(activity);
        activity.setContentView(marquee);
        // Robolectric reports the window as GONE; a ViewFlipper flips only in a visible window.
        marquee.dispatchWindowVisibilityChanged(View.VISIBLE);
        List<String> notices = List.of("one", "two", "three");
        marquee.setAdapter(new BaseMarqueeAdapter() {
            @Override
            public View getView(int position, Context context, ViewGroup parent) {
                TextView view = new TextView(context);
                view.setText(notices.get(position));
                return view;
            }

            @Override
            public int getCount() {
                return notices.size();
            }
        });
        List<Integer> clicked = new ArrayList<>();
        marquee.setOnItemClickListener((position, view) -> clicked.add(position));
        marquee.start();
        shadowOf(Looper.getMainLooper()).idle();

        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(marquee.getDisplayedChild());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        assertEquals(List.of(0, 1, 2, 0), shown);

        marquee.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(1, marquee.getDisplayedChild());
        marquee.getCurrentView().performClick();
        assertEquals(List.of(1), clicked);
    }
}
