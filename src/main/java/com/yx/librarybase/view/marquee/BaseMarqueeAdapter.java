/*
 * Supplies MarqueeView with a count and one view per position; setAdapter calls getView once for
 * each position and adds all the views at once.
 */
package com.yx.librarybase.view.marquee;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * MarqueeView 的数据适配器：每一项返回一个 View
 */
public abstract class BaseMarqueeAdapter {

    public abstract View getView(int position, Context context, ViewGroup parent);

    public abstract int getCount();
}
