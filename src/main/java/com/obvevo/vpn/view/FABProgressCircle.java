/*
 * Adds no behaviour to FrameLayout. Its two constructors cover creating it in code and inflating
 * it from XML, where the AttributeSet form is the one the inflater calls.
 */
package com.obvevo.vpn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 连接按钮外框：包住首页的连接按钮
 */
public class FABProgressCircle extends FrameLayout {

    public FABProgressCircle(Context context) {
        super(context);
    }

    public FABProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
