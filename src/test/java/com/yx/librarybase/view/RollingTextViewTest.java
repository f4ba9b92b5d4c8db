package com.yx.librarybase.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;

import com.yx.librarybase.view.rollingtextview.RollingTextView;
import com.yx.librarybase.view.rollingtextview.strategy.Direction;
import com.yx.librarybase.view.rollingtextview.strategy.Strategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RollingTextViewTest {

    private static final List<Character> DIGITS = List.of('0', '1', '2', '3', '4', '5', '6', '7', '8', '9');

    @Test
    public void carryBitRollsUpThroughTheOrderWrappingAround() {
        Strategy strategy = Strategy.CarryBitAnimation(Direction.SCROLL_UP);

        assertEquals(List.of('8', '9', '0', '1'), strategy.findCharOrder('8', '1', DIGITS));
        assertEquals(List.of((char) 0, '0', '1'), strategy.findCharOrder((char) 0, '1', DIGITS));
        assertEquals(List.of('5'), strategy.findCharOrder('5', '5', DIGITS));
        assertEquals(List.of('5', 'x'), strategy.findCharOrder('5', 'x', DIGITS));
    }

    /** EarnPointsDialog sets the earned digit when the first roll ends. */
    @Test
    public void theEndOfARollReachesItsListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RollingTextView view = new RollingTextView(activity);
        activity.setContentView(view);
        view.addCharOrder("0123456789");
        view.setAnimationDuration(800);
        List<String> ends = new ArrayList<>();
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ends.add("end");
                if (ends.size() == 1) {
                    view.setText("3");
                }
            }
        });

        view.setText("9");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(2, ends.size());
    }
}
