/*
 * Passes all three view constructors straight to androidx's SlidingPaneLayout and adds no
 * behaviour of its own. The nested PanelSlideListener only extends androidx's listener, so any
 * object of it can be registered wherever androidx's listener type is taken.
 */
package com.yx.librarybase.view.slidingpanelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 侧滑菜单布局：第一个子 View 是菜单，第二个是主内容。The work is androidx's SlidingPaneLayout;
 * this class gives the listener type its callers name.
 */
public class SlidingPaneLayout extends androidx.slidingpanelayout.widget.SlidingPaneLayout {

    public SlidingPaneLayout(Context context) {
        super(context);
    }

    public SlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * onPanelSlide(panel, slideOffset), onPanelOpened(panel), onPanelClosed(panel).
     */
    public interface PanelSlideListener extends androidx.slidingpanelayout.widget.SlidingPaneLayout.PanelSlideListener {
    }
}
