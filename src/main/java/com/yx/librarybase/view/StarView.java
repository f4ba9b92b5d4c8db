/*
 * Draws five five-pointed stars in equal cells across the width, filling the first mark stars in
 * the lit color and the rest in the unlit one. setMark clamps and stores the count and then
 * invalidates; onMeasure asks for 24 dp per star; onDraw rebuilds the one shared star path for
 * each cell.
 */
package com.yx.librarybase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评分星星：一排 5 颗，前 mark 颗点亮。
 */
public class StarView extends View {

    private static final int STAR_COUNT = 5;
    private static final int LIT = Color.parseColor("#FFC107");
    private static final int UNLIT = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int mark;

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0..5 are clamped.
     */
    public void setMark(int mark) {
        this.mark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 24 dp square per star, 120 dp by 24 dp in total, unless the parent's measure
        // spec imposes another size.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) STAR_COUNT;
        // The outer radius fits the star into the smaller of cell width and view height, with 10%
        // to spare; for example, a 120x24 view gives cells of 24, outer 10.8 and inner 4.32.
        float outer = Math.min(cell, getHeight()) / 2f * 0.9f;
        float inner = outer * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            star.reset();
            // The ten points alternate between outer and inner radius every 36 degrees, starting
            // at -90 degrees so that the first tip points straight up.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // Stars are lit from the left; mark 0 leaves them all unlit.
            paint.setColor(i < mark ? LIT : UNLIT);
            canvas.drawPath(star, paint);
        }
    }
}
