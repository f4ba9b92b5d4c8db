/*
 * Adds no behaviour to the library SlidingPaneLayout it extends. The constructor taking attrs is
 * needed so the class can be named in a layout XML file, and the plain one allows creating it in
 * code.
 */
package com.obvevo.vpn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yx.librarybase.view.slidingpanelayout.SlidingPaneLayout;

/**
 * 首页侧滑布局：第一个子 View 是菜单，第二个是首页内容
 */
public class PageEnabledSlidingPaneLayout extends SlidingPaneLayout {

    public PageEnabledSlidingPaneLayout(Context context) {
        super(context);
    }

    public PageEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
