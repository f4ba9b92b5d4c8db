/*
 * Robolectric tests for the app's views: the shared loading dialog, ExpansionView's grid of lines,
 * SpreadView's rings and GridSpaceItemDecoration's spacing. Each test builds a bare Activity and
 * attaches the view. It then measures, lays out or draws by hand at fixed sizes (900 by 1000), so
 * positions can be checked exactly. The dialog tests show that LoadingDialogUtil keeps one dialog
 * across repeated calls and creates a new one when the screen that owned the old one is gone.
 */
package com.obvevo.vpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvevo.vpn.R;
import com.obvevo.vpn.line.bean.LineBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppViewsTest {

    @Test
    public void loadingDialogShowsOnceAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoadingDialogUtil.showProgress(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A second show while the dialog is up creates no new dialog: the latest dialog stays the
        // same one.
        LoadingDialogUtil.showProgress(activity);

        assertTrue(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        // With no message passed, the dialog shows "Loading...".
        assertEquals("Loading...", ((TextView) dialog.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
        LoadingDialogUtil.hideProgress();
        assertFalse(dialog.isShowing());
    }

    /** A screen closed while its dialog shows: the next screen gets a dialog of its own. */
    @Test
    public void loadingDialogShowsOnTheNextScreenAfterOneClosedWithIt() {
        ActivityController<Activity> closed = Robolectric.buildActivity(Activity.class).setup();
        LoadingDialogUtil.showProgress(closed.get());
        closed.pause().stop().destroy();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();

        LoadingDialogUtil.showProgress(next);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context wraps the new activity, so it is a new dialog and not the one tied
        // to the destroyed screen.
        assertEquals(next, ((ContextWrapper) dialog.getContext()).getBaseContext());
        LoadingDialogUtil.hideProgress();
    }

    @Test
    public void expansionViewListsLinesThreeARowAndReportsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpansionView view = new ExpansionView(activity);
        activity.setContentView(view);
        // Four lines parsed from JSON with only an id and a name; the second is marked selected.
        List<LineBean> lines = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"Tokyo\"},{\"id\":\"2\",\"name\":\"Osaka\"},"
                + "{\"id\":\"3\",\"name\":\"Seoul\"},{\"id\":\"4\",\"name\":\"Paris\"}]", new TypeToken<List<LineBean>>() {}.getType());
        lines.get(1).setSel(true);
        List<Integer> tapped = new ArrayList<>();
        // The listener receives the tapped item's position as an Integer.
        view.setOnItemListener(tapped::add);

        view.addData(lines);
        // Idling the main looper runs anything addData left queued before the list is measured and
        // laid out by hand.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = view.findViewById(R.id.rcyView);
        // measure(0, 0) asks for an unspecified size; the layout then fixes 900 by 1000, giving
        // room for all four items.
        list.measure(0, 0);
        list.layout(0, 0, 900, 1000);

        assertEquals(4, list.getChildCount());
        assertEquals("Osaka", ((TextView) list.getChildAt(1).findViewById(R.id.tvPointName)).getText().toString());
        assertTrue(list.getChildAt(1).findViewById(R.id.ivSelView).isSelected());
        // Items 0 and 2 share a top, so the first three sit in one row and item 3 starts the next.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(2).getTop());
        list.getChildAt(3).performClick();
        assertEquals(List.of(3), tapped);
    }

    /** Default maxRadius 220: once the ring has spread that far, a new one starts at the centre. */
    @Test
    public void spreadViewStartsANewRingOnceTheLastHasSpread() {
        SpreadView view = new SpreadView(Robolectric.buildActivity(Activity.class).setup().get());
        List<Float> rings = new ArrayList<>();
        // Each frame draws the ring, then the centre circle.
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                rings.add(radius);
            }
        };
        // Fifty frames record 100 radii: even indexes are the ring and odd ones the centre circle.
        for (int frame = 0; frame < 50; frame++) {
            view.onDraw(canvas);
        }

        // Frame 44's ring is 220 larger than frame 0's, so the ring grows by 5 per frame; at frame
        // 45 it is back at its starting radius.
        assertEquals(220f, rings.get(2 * 44) - rings.get(0), 0f);
        assertEquals(rings.get(0), rings.get(2 * 45));
    }

    /** Three columns 300 wide with a gap of 30: every item is 260 wide and every gap 30. */
    @Test
    public void gridSpacingKeepsEqualGaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // The first argument, 20, acts as the vertical gap (first top 20, second row at 20 + 50 +
        // 20). The second, 30, is the horizontal gap, applied at both outer edges too.
        list.addItemDecoration(new GridSpaceItemDecoration(20, 30));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                // Each item is 50 high, so rows are 50 apart plus the 20 gap.
                item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        activity.setContentView(list);
        // Measured exactly at 900 by 1000, so each of the three columns is 300 wide.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(900, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 1000);

        // Four gaps of 30 across 900 leave 780, or 260 per item: the lefts are 30, 30 + 260 + 30 =
        // 320 and 320 + 290 = 610, and item 3 wraps to a new row at 30.
        assertEquals(List.of(30, 320, 610, 30), List.of(list.getChildAt(0).getLeft(), list.getChildAt(1).getLeft(),
                list.getChildAt(2).getLeft(), list.getChildAt(3).getLeft()));
        assertEquals(260, list.getChildAt(2).getWidth());
        assertEquals(20, list.getChildAt(0).getTop());
        assertEquals(20 + 50 + 20, list.getChildAt(3).getTop());
    }
}
