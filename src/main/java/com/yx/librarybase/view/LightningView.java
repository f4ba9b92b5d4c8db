/*
 * Draws a diagonal white highlight that sweeps across the view while an animator runs.
 * startAnimation creates an infinite linear ValueAnimator whose value, stored in offset, moves the
 * band's center from half a width left of the view to half a width past its right edge. Each
 * update invalidates the view, so onDraw repaints the gradient at the new place. stopAnimation and
 * detaching from the window cancel the animator, and onDraw draws nothing while it is null.
 */
package com.yx.librarybase.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 闪光效果：一道斜向的白色高光从左向右反复扫过，放在按钮上层使用。
 */
public class LightningView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * The band's center as a fraction of the width; it is -1 while idle.
     */
    private float offset = -1f;

    public LightningView(Context context) {
        super(context);
    }

    public LightningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        // Any running sweep is cancelled first, so repeated calls never leave two animators
        // invalidating the view.
        stopAnimation();
        animator = ValueAnimator.ofFloat(-0.5f, 1.5f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Stops the sweep and clears the highlight.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        offset = -1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null || getWidth() == 0) {
            return;
        }
        // The band reaches a quarter width on each side of x; for example, width 400 and offset
        // 0.5 place the gradient from x=100 to x=300. Ending the gradient at half the height
        // slants it, and CLAMP keeps the transparent end color on both sides of it.
        float band = getWidth() / 4f;
        float x = offset * getWidth();
        paint.setShader(new LinearGradient(x - band, 0, x + band, getHeight() / 2f,
                new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
