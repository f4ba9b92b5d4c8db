/*
 * ViewFlipper that switches to its next child every 3 seconds, sliding the new child up from below
 * while the old one slides up and out. setAdapter rebuilds the children from a BaseMarqueeAdapter
 * and connects each child's click to the shared OnItemClickListener with its position. start and
 * stop control the flipping, and start does nothing when there are fewer than two items.
 */
package com.yx.librarybase.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 垂直滚动的跑马灯：一次显示一项，每隔几秒向上滚到下一项，最后一项之后回到第一项。
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF values are multiples of the view's own height: the in animation goes
        // from 1 to 0, rising one height into place, and the out animation goes from 0 to -1,
        // leaving upward by one height.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the items with one view per adapter position, and shows the first.
     */
    public void setAdapter(BaseMarqueeAdapter adapter) {
        // Flipping is stopped before the children change and is not restarted here, so the caller
        // has to call start again.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each listener captures its own position, and the listener field is read only at
            // click time, so it can be set before or after setAdapter.
            final int position = i;
            View view = adapter.getView(i, getContext(), this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Scrolls only when there is more than one item.
     */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        stopFlipping();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
