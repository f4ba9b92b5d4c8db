/*
 * Draws a filled centre circle with a ring spreading outward from it and fading, redrawn on a
 * timer. Colours, step sizes, limits and delay come from the SpreadView XML attributes, with the
 * field values as defaults. Each onDraw both paints and advances the animation state held in the
 * two parallel lists, whose entries at the same index belong to one ring.
 */
package com.obvevo.vpn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obvevo.vpn.R;
import com.yx.librarybase.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {

    private float centerX, centerY;

    // 定义历次扩散的圆半径集合
    private List<Integer> spreadRadius = new ArrayList<>();
    // 定义每次扩散圆圈的透明度
    private List<Integer> alphas = new ArrayList<>();

    private int radius = 100;
    private int distance = 5;
    private int distance_alphas = 5;
    private int maxRadius = 220;
    private int delayMilliseconds = 33;

    // 中心圆的画笔
    private Paint centerPaint;

    // 扩散出去的画笔
    private Paint spreadPaint;

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpreadView,defStyleAttr, 0);
        radius = typedArray.getInt(R.styleable.SpreadView_spread_radius, radius);
        maxRadius = typedArray.getInt(R.styleable.SpreadView_spread_max_radius, maxRadius);
        delayMilliseconds = typedArray.getInt(R.styleable.SpreadView_spread_delay_milliseconds, delayMilliseconds);
        distance_alphas = typedArray.getInt(R.styleable.SpreadView_spread_distance_alphas, distance_alphas);
        final int centerColor = typedArray.getColor(R.styleable.SpreadView_spread_center_color, Color.parseColor("#FF4081"));
        final int spreadColor = typedArray.getColor(R.styleable.SpreadView_spread_spread_color, Color.parseColor("#FF4081"));
        distance = typedArray.getInt(R.styleable.SpreadView_spread_distance, distance);
        typedArray.recycle();
        // The centre radius ends as 55 dp in pixels, set after the attributes are read.
        radius = ScreenUtil.dip2px(context,55);

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setAntiAlias(true); // 抗锯齿
        // The lists start with one ring at offset 0 and alpha 200; onDraw reads the last entry, so
        // they must never be empty.
        alphas.add(200);
        spreadRadius.add(0);

        spreadPaint = new Paint();
        spreadPaint.setAntiAlias(true);
        spreadPaint.setAlpha(200);
        spreadPaint.setColor(spreadColor);
    }
    public SpreadView(Context context) {
        this(context, null,0);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < spreadRadius.size(); i++) {
            int alpha = alphas.get(i);
            spreadPaint.setAlpha(alpha);
            int radius1 = spreadRadius.get(i);
            canvas.drawCircle(centerX, centerY, radius + radius1, spreadPaint);
            // 半径逐步增大
            if (0 < alpha) {
                // Grows until it has passed maxRadius, which then starts a new ring below.
                if (radius1 <= maxRadius) {//圈扩散的大小
                    // Alpha drops by distance_alphas per frame but stops at 1, never 0, so the
                    // ring keeps growing while it still has room.
                    alpha = alpha - distance_alphas >0 ? alpha- distance_alphas : 1;
                    alphas.set(i, alpha);
                    spreadRadius.set(i, radius1+ distance);
                }
            }

        }
        // With the defaults, the ring offset goes 0, 5, ..., 225 in 45 frames. At 225 it exceeds
        // maxRadius 220, so a new ring at 0 with alpha 255 is added, and the check below removes
        // the old one; the lists hold one ring after every frame.
        if(spreadRadius.get(spreadRadius.size()-1)>maxRadius){
            // 最后一个圆圈移动了一段距离时，在集合中再添加一个值
            spreadRadius.add(0);
            alphas.add(255);
        }
        if (spreadRadius.size() >= 2) {  //控制圈不能一直增加，控制数量
            alphas.remove(0);
            spreadRadius.remove(0);
        }

        // Drawn after the ring so the centre circle covers its inner part.
        canvas.drawCircle(centerX, centerY, radius, centerPaint);

        // About 30 frames per second at the default 33 ms; any extra invalidate also advances the
        // ring one step, because the state changes inside onDraw.
        postInvalidateDelayed(delayMilliseconds);
    }

}
