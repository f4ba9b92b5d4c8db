/*
 * Reads optional text, icon and custom layout id from this view's XML attributes into final
 * package-private fields and keeps them for classes in the same package to read.
 */
package com.obvevo.vpn.controller.view.tablayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.obvevo.vpn.R;

public final class TabItem extends View {
    final CharSequence customText;
    final Drawable customIcon;
    final int customLayoutId;

    public TabItem(Context context) {
        this(context, null);
    }

    @SuppressLint({"RestrictedApi"})
    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        this.customText = a.getText(R.styleable.TabItem_android_text);
        this.customIcon = a.getDrawable(R.styleable.TabItem_android_icon);
        // A layout id of 0 means the attribute was not set.
        this.customLayoutId = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        // The attribute array is recycled right after the three reads, so it must not be used
        // later.
        a.recycle();
    }
}
