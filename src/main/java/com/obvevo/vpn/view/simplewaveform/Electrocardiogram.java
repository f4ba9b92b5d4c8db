/*
 * Draws five layered sine curves across the view, each squeezed to zero at both side edges by a
 * parabolic envelope and centred on the view's middle height. A repeating ValueAnimator, started
 * in init and restarted or cancelled as the view enters or leaves a window, calls invalidate on
 * each frame only while setRun(true) is set. Each onDraw then clears and rebuilds all five paths
 * in initPoint. That method moves the phase a fixed step per draw, so the waves scroll once per
 * frame. Measurement stores width and height in fields that initPoint reads.
 */
package com.obvevo.vpn.view.simplewaveform;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

public class Electrocardiogram extends View {
    private static final String TAG = "Electrocardiogram";
    private Paint mPaint;
    private Paint mPaint1;
    private Paint mPaint2;
    private Paint mPaint3;
    /**
     * Layer i is drawn with mPaintArr[i] and mPathArr[i], both filled in init and read by
     * initPoint with the same index.
     */
    private Paint[] mPaintArr = new Paint[5];
    private Path mPath;
    private Path mPath1;
    private Path mPath2;
    private Path mPath3;
    private Path[] mPathArr = new Path[5];
    /**
     * Upper bound for the bounce of offset1 in onDraw; setWaveHeight replaces it.
     */
    private int offset = 110;
    private int offset1 = 110;
    private int offset2 = 110;
    private int offset3 = 110;
    private int xoffset = 0;
    private int viewY = 0;
    private int waveSpeed = 100;
    private boolean isAdd = true;
    private boolean isAdd1 = true;
    private boolean isAdd2 = true;
    /**
     * width starts as the display width and is replaced by measureWidth; height has no value until
     * the first measure.
     */
    private int width, height;
    private ValueAnimator animator;
    private boolean isRun = false;

    public Electrocardiogram(Context context) {
        super(context);
        init(context);
    }

    public Electrocardiogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        for (int i = 0; i < mPaintArr.length; i++) {
            mPaintArr[i] = new Paint();
            mPaintArr[i].setStyle(Paint.Style.STROKE);
            mPaintArr[i].setAntiAlias(true);
            // Layer 0 is the only 2-pixel stroke and the only pure red one.
            mPaintArr[i].setStrokeWidth(i == 0 ? 2 : 1);
            switch (i) {
                case 0:
                    mPaintArr[i].setColor(Color.RED);
                    break;
                case 1:
                    // Layers 1 to 4 share one RGB value with a falling alpha byte, and layer 4 has
                    // alpha zero, so it draws invisibly.
                    mPaintArr[i].setColor(Color.parseColor("#FFF77878"));
                    break;
                case 2:
                    mPaintArr[i].setColor(Color.parseColor("#CFF77878"));
                    break;
                case 3:
                    mPaintArr[i].setColor(Color.parseColor("#40F77878"));
                    break;
                case 4:
                    mPaintArr[i].setColor(Color.parseColor("#00F77878"));
                    break;
            }
        }
        for (int i = 0; i < mPathArr.length; i++) {
            mPathArr[i] = new Path();
        }


        mPath = new Path();
        mPaint1 = new Paint();
        mPaint1.setColor(Color.parseColor("#FFF77878"));
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(3);
        mPath1 = new Path();

        mPaint2 = new Paint();
        mPaint2.setColor(Color.parseColor("#FFC9C9"));
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(3);
        mPath2 = new Path();

        mPaint3 = new Paint();
        mPaint3.setColor(Color.parseColor("#3fFFC9C9"));
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(3);
        mPath3 = new Path();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();

        animator = new ValueAnimator();
        // The end value uses the display width at construction and is not updated when the view is
        // later measured.
        animator.setFloatValues(1f, width);
        animator.setDuration(waveSpeed);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator runs until the view leaves its window (and again once it is back), but it redraws only while
                // setRun(true) is in effect.
                if (isRun) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    xoffset = (int) animatedValue;
                    invalidate();  //重绘  -> onDraw
                }
            }
        });
        animator.start();

    }

    /**
     * The animator repeats forever: it runs only while the view is in a window, so a closed screen
     * does not keep it (and the view) alive.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = 500, heightSize = 500;
        widthSize = measureWidth(widthMeasureSpec);
        heightSize = measureHeight(heightMeasureSpec);

        // Replaces the size super.onMeasure set with the results of the two helpers.
        setMeasuredDimension(widthSize, heightSize);

    }


    /**
     * 确定View的宽
     *
     * @param measureSpec
     */
    private int measureWidth(int measureSpec) {
        int result = 500;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            //未指定尺寸，这种情况不多，一般都是父控件是AdapterView，通过measure方法传入的模式
            case MeasureSpec.UNSPECIFIED:
                result = 500;
                break;
            case MeasureSpec.AT_MOST:  //最大尺寸，一般是设置了wrap
            case MeasureSpec.EXACTLY:  //精确尺寸，一般是设置为具体尺寸，或者match_parent
                // AT_MOST and EXACTLY both take the full spec size, so wrap_content fills the
                // space offered, just as match_parent does.
                result = specSize;
                break;
            default:
                break;
        }

        // Stored so that initPoint spans the measured width rather than the display width.
        width = result;
        return result;
    }

    /**
     * 确定View的高
     *
     * @param measureSpec
     */
    private int measureHeight(int measureSpec) {
        int result = 500;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = 500;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                break;
        }

        height = result;
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paths are reused between frames, so without reset each lineTo would extend the previous
        // frame's curve.
        for (Path path : mPathArr) {
            path.reset();
        }

        initPoint(canvas);

        // let the waves ups and downs
        if (offset1 >= offset) {
            isAdd = false;
        } else if (offset1 <= 10) {  //给定最小offset
            isAdd = true;
        }
        if (isAdd) {
            offset1++;
        } else {
            offset1--;
        }
    }

    //设置波形高度
    public void setWaveHeight(int offset) {
        this.offset = offset;
    }

    //获取波形高度
    public int getWaveHeight() {
        return this.offset;
    }

    //设置波形移动速度
    public void setWaveSpeed(int waveSpeed) {
        // For example, 50 gives 2000 - 1000 = 1000 ms and 100 gives 0 ms. Inputs must stay at or
        // below 100, since ValueAnimator.setDuration rejects a negative duration.
        this.waveSpeed = 2000 - waveSpeed * 20;
        animator.setDuration(this.waveSpeed);
    }

    //获取波形移动速度
    public int getWaveSpeed() {
        // Returns the derived duration in milliseconds, not the value passed to setWaveSpeed.
        return this.waveSpeed;
    }

    //设置控件开始和结束
    public void setRun(boolean run) {
        this.isRun = run;
    }

    /**
     * Phase of every curve, lowered by 0.02 radians on each draw, so the scroll speed follows the
     * frame rate.
     */
    double offx = 0;
    float amplitudeLevel = 1000;

    private void initPoint(Canvas canvas) {
        offx -= 0.02;
        // The max of two constants, so amplitudeLevel is always 0.439316 here.
        amplitudeLevel = Math.max(0.439316f, 0.02f);
        for (int i = 0; i < 5; i++) {
            // Worked values: i=0 gives -0.5 × 0.4393 ≈ -0.220, i=2 gives -0.2 × 0.4393 ≈ -0.088,
            // and i=4 gives +0.1 × 0.4393 ≈ +0.044. The amplitude shrinks layer by layer and flips
            // sign on the last layer.
            float p = (i * 1.0f / 10 * 1.5f - 0.5f) * amplitudeLevel;
            Paint paint = mPaintArr[i];
            Path path = mPathArr[i];
            for (float x = 0; x < width; x += 1) {
                double realY;
                float y;
                // attenuate the wave towards both edges (integer half width)
                float globalAttenuationFactor = (float) (1f - Math.pow(x / (width / 2) - 1f, 2));
                // With height 500, layer 0, x=250 of 1000 and offx=0: 0.75 × 675 × -0.220 ×
                // sin(π/2) ≈ -111. One full sine period spans the width.
                realY = globalAttenuationFactor * (height + 5 * 35) * p * Math.sin(x / width * Math.PI * 2 * 1f + offx);
                // Adding half the height centres the curve, so the example point lands at about
                // 250 - 111 = 139 pixels from the top.
                y = (float) (realY + height * 0.5);

                // The first sample starts the subpath and every later sample joins it with a
                // straight segment. A width of zero leaves the path empty.
                if (x == 0)
                    path.moveTo(x, y);
                else
                    path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
        }
    }
}
