/*
 * RelativeLayout that clips itself and its children to a rounded rectangle, using the round_corner
 * radius from RCAttrs. The clip path is rebuilt on each size change and applied in draw, around
 * everything the layout paints.
 */
package com.yx.librarybase.view.gcssloop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obvevo.vpn.R;

/**
 * 圆角 RelativeLayout：背景和子 View 都按 round_corner 的半径裁成圆角（0 为直角）。
 */
public class RCRelativeLayout extends RelativeLayout {

    private final Path clipPath = new Path();
    private float radius;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        // The radius is fixed after construction, since nothing else assigns it.
        radius = array.getDimension(R.styleable.RCAttrs_round_corner, 0);
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw rather than onDraw also covers the background, the children and any
        // foreground, because all of them are painted inside super.draw.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
