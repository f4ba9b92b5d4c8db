/*
 * Draws five layered sine curves across the view and scrolls them by shifting a phase on every
 * redraw. Each curve has a parabolic envelope, so it swells in the middle and flattens at both
 * edges. An endless linear ValueAnimator drives the redraws: on each update it calls invalidate,
 * but only while the running flag set through setRun is true, and each onDraw then advances the
 * phase in drawWave. The animator is started during construction, cancelled on detach and started
 * again on attach. The width that drawWave uses first comes from the display and is replaced by
 * the measured width once layout runs.
 */
package com.obvevo.vpn.controller.view.simplewaveform;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import io.reactivex.annotations.Nullable;

public class Electrocardiogram extends View {

    private static final String TAG = Electrocardiogram.class.getSimpleName();

    /**
     * width and height are filled in by the measure methods and read by drawWave; waveHeight is
     * the upper bound for the bouncing currentAmplitude in onDraw.
     */
    private int width, height, waveHeight = 110;

    /**
     * paints[i] and paths[i] pair up by index, one pair per curve in drawWave, whose loop assumes
     * five of each.
     */
    private Paint[] paints = new Paint[5];

    private Path[] paths = new Path[5];

    private ValueAnimator va;

    private Path glowPath;
    private Paint glowPaint;

    private Path waveMarkPath;
    private Paint waveMarkPaint;

    private int currentAmplitude = 110;
    private int waveHeightA = 110;
    private int waveHeightB = 110;
    private int scrollOffset = 0;
    private int dragOffset = 0;
    private int waveSpeed = 100;//波动速度


    //控制波幅变化
    private boolean isUp = true;
    private boolean isUp2 = true;
    private boolean isA = true;

    private boolean running = false;

    private Path basePath;
    private Paint basePaint;
    private Path extraPath;
    private Paint extraPaint;

    /**
     * Phase shared by every curve; drawWave subtracts 0.02 from it per frame, which is what moves
     * the curves.
     */
    private double t = 0;
    float ratio = 1000;


    public void setRun(boolean run) {
        this.running = run;

    }

    public int getWaveHeight() {
        return this.waveHeight;
    }

    public int getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
    }

    /**
     * Turns a 0–100 style value into a duration in ms: p = 50 gives 2000 - 1000 = 1000 ms per
     * pass, and p = 100 gives 0. A larger p gives a negative duration, which ValueAnimator rejects
     * with an exception. va is built in init, so it is ready after either constructor.
     */
    public void setWaveSpeed(int p) {
        waveSpeed = 2000 - p * 20;
        va.setDuration(waveSpeed);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Takes the parent's size for EXACTLY and AT_MOST and falls back to 500 px when unspecified,
     * also storing the result in width for drawing.
     */
    private int measureWidth(int measureSpec) {
        int result = 500;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        width = result;
        return result;
    }

    /**
     * Same rule as measureWidth for the vertical axis; the stored height sets both the curve
     * centre and its vertical scale.
     */
    private int measureHeight(int measureSpec) {
        int result = 500;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        height = result;
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paths are reused between frames, so they must be cleared or each frame's points would be
        // appended to the previous ones.
        for (Path path : paths) {
            path.reset();
        }

        drawWave(canvas);
        // currentAmplitude bounces by one unit per frame between 10 and waveHeight: with
        // waveHeight 110 it climbs from 10 to 110 over 100 frames, then falls back.
        if (currentAmplitude >= waveHeight) {
            isUp2 = false;
        } else if (currentAmplitude <= 10) {
            isUp2 = true;
        }
        if (isUp2) {
            currentAmplitude++;
        } else {
            currentAmplitude--;
        }

    }

    public Electrocardiogram(Context context) {
        super(context);
        init(context);

    }

    public Electrocardiogram(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        for (int i = 0; i < paints.length; i++) {
            paints[i] = new Paint();
            paints[i].setStyle(Paint.Style.STROKE);
            paints[i].setAntiAlias(true);
            // Curve 0 is the 2 px solid red lead line; curves 1–4 share one hue, with alpha
            // stepping down from FF to 00.
            paints[i].setStrokeWidth(i == 0 ? 2 : 1);
            switch (i) {
                case 0:
                    paints[i].setColor(0xffff0000);
                    break;
                case 1:
                    paints[i].setColor(0xFFF77878);
                    break;
                case 2:
                    paints[i].setColor(0xCFF77878);
                    break;
                case 3:
                    paints[i].setColor(0x40F77878);
                    break;
                case 4:
                    paints[i].setColor(0x00F77878);
                    break;
                default:
                    break;
            }


        }

        for (int i = 0; i < paths.length; i++) {
            paths[i] = new Path();
        }
        basePath = new Path();
        basePaint = new Paint();
        basePaint.setColor(0xFFF77878);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setAntiAlias(true);
        basePaint.setStrokeWidth(3f);

        glowPath = new Path();
        glowPaint = new Paint();
        glowPaint.setColor(0xffffC9C9);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setAntiAlias(true);
        glowPaint.setStrokeWidth(3f);

        waveMarkPath = new Path();
        waveMarkPaint = new Paint();
        waveMarkPaint.setColor(0x3fffC9C9);
        waveMarkPaint.setStyle(Paint.Style.STROKE);
        waveMarkPaint.setAntiAlias(true);
        waveMarkPaint.setStrokeWidth(3f);

        extraPath = new Path();
        // Display width gives the animator its range and gives drawWave a width before the first
        // measure pass.
        width = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        va = new ValueAnimator();
        va.setFloatValues(1, width);
        va.setDuration(waveSpeed);
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setInterpolator(new LinearInterpolator());
        // Each update copies the animated value into scrollOffset and requests a redraw; onDraw
        // then advances the phase.
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With running false the animator keeps ticking but no redraw is requested, so the
                // curves freeze.
                if (running == true) {
                    float value = (float) animation.getAnimatedValue();
                    scrollOffset = (int) (value);
                    invalidate();
                }
            }
        });
        va.start();
    }

    /**
     * The animator repeats forever: it runs only while the view is in a window, so a closed screen
     * does not keep it (and the view) alive.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!va.isStarted()) {
            va.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the infinite animator's callbacks once the view leaves the window.
        va.cancel();
        super.onDetachedFromWindow();
    }


    private void drawWave(Canvas canvas) {
        t -= 0.02;
        // ratio always takes the first constant, since it is larger than 0.02.
        ratio = (float) (Math.max(0.4393160384324744, 0.02));

        //循环绘制5条正弦曲线
        for (int z = 0; z < 5; z++) {
            //不同波形幅度不同，模拟波的效果
            float Nz = (z * 1f / 10 * 1.5f - 0.5f) * ratio;
            // Nz above scales curve z as (z·0.15 − 0.5)·ratio. That gives −0.5·ratio for z = 0,
            // −0.05·ratio for z = 3 and +0.1·ratio for z = 4, so the first four curves are
            // mirrored and the red lead is the tallest.
            Paint paint = paints[z];
            Path path = paths[z];
            // This local height is a zero baseline that shadows the field; this.height below is
            // the measured view height.
            float startX = 0f, height = 0;
            for (float x = startX; x < width; x++) {
                // x_ maps the pixel column onto about −1 to 1, and y_ = 1 − x_² is 0 at the edges
                // and 1 at the centre; for example, width 1000 and x = 250 give x_ = −0.5 and y_ =
                // 0.75.
                float x_ = x / (width / 2) - 1f;
                float y_ = (float) (1 - Math.pow(x_, 2));//标准函数y=1-x^2 [-1,1]
                // One full sine period spans the width, offset by t. The envelope, the view height
                // plus 175 and Nz set the size, and half the height is added below to centre the
                // curve vertically.
                float y = (float) (height + y_ * (this.height + 175) * Nz * Math.sin(x / width * 2 * Math.PI * 1f + t));
                // The first column starts a new subpath with moveTo; later columns connect to it
                // with lineTo.
                if (x == startX)
                    path.moveTo(x, y + this.height * 0.5f);
                else
                    path.lineTo(x, y + this.height * 0.5f);
            }
            canvas.drawPath(path, paint);
        }
    }
}
