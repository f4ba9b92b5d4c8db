/*
 * Animates a voice-level indicator in one of two modes chosen from styled attributes: a baseline
 * with twenty layered sine waves, or a row of bars scrolling sideways. Both modes share one level
 * model. setVolume sets a target level when the input exceeds a sensitivity threshold; the level
 * climbs toward it in steps of one thirtieth of the view height, then sinks back to a floor of 10.
 * setRun(true) starts a background thread that produces a random volume every 100 ms and posts it
 * through a Handler, so setVolume runs on the Handler's thread. Each onDraw schedules the next
 * through refreshDelayed, and the loop stops once running is false.
 */
package com.obvevo.vpn.controller.view.simplewaveform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.obvevo.vpn.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VoiceLineView extends View {



    /**
     * Values of the voiceView_mode attribute: 1 selects the bar drawing, and any other value
     * selects the wave drawing.
     */
    private final int modeWaving = 0;
    private final int modeVolume = 1;


    private int lineColor = Color.BLACK;//基准线颜色
    private int waveColor = Color.BLACK;//波的颜色
    private float lineWidth = 4;//基准线宽度
    private int sensitivity = 4;//灵敏度
    private float maxVolume = 100f;//最大音量,默认100
    private int mode;//显示模式定义
    private float phase = 0;//波的相位
    private boolean hasTarget = false;//是否有目标电平，有就增长，没有就滑落
    private float amplitude = 1;//振幅
    /**
     * The resting floor is 10; drawBarMode treats a level of exactly 10 as no extra bar height.
     */
    private float currentLevel = 10;//当前电平
    private int step = 1;//绘制的步长
    private float targetLevel = 1;//目标电平
    private Paint barPaint;//基准线画笔
    private Paint wavePaint;//波的画笔
    /**
     * Grows by 6 px per bar-mode frame and is applied as a canvas translation, which moves
     * existing bars to the right.
     */
    private long offset = 50;//绘制偏移(px值)
    private float barWidth = 25, barGap = 5, barHeight = 4;
    private long lastTime = 0;
    private int frameInterval = 90; // 帧动画间隔90ms
    /**
     * Created only in wave mode, so it stays null in bar mode and drawWaves must not run there.
     */
    List<Path> wavePaths = null;
    private List<Rect> rects;
    private boolean running;

    private Thread thread = null;

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * Bar geometry is read only in volume mode; the baseline, timing, step and the twenty wave
     * paths are set up only in the other mode. The TypedArray is recycled at the end and must not
     * be used after that.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.voiceView);
        mode = ta.getInt(R.styleable.voiceView_mode, modeWaving);
        waveColor = ta.getColor(R.styleable.voiceView_waveColor, Color.BLACK);
        maxVolume = ta.getFloat(R.styleable.voiceView_maxVolume, 100f);
        sensitivity = ta.getInt(R.styleable.voiceView_sensitivity, 4);
        if (mode == modeVolume) {
            barWidth = ta.getDimension(R.styleable.voiceView_barWidth, 25);//柱宽度default:25px
            barGap = ta.getDimension(R.styleable.voiceView_barGap, 5);//柱间隙default:5px
            barHeight = ta.getDimension(R.styleable.voiceView_barHeight, 4);//柱高define:4px
        } else {
            lineColor = ta.getColor(R.styleable.voiceView_lineColor, Color.BLACK);
            lineWidth = ta.getDimension(R.styleable.voiceView_lineWidth, 4);
            frameInterval = ta.getInt(R.styleable.voiceView_frameInterval, 90);
            step = ta.getInt(R.styleable.voiceView_step, 1);
            wavePaths = new ArrayList<Path>(20);
            for (int i = 0; i < 20; i++) {
                wavePaths.add(new Path());
            }
        }
        ta.recycle();
    }

    public VoiceLineView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }


    private void drawBarMode(Canvas canvas) {
        if (wavePaint == null) {
            wavePaint = new Paint();
            wavePaint.setColor(waveColor);
            wavePaint.setAntiAlias(true);
            wavePaint.setStyle(Paint.Style.STROKE);
            wavePaint.setStrokeWidth(2);
        }
        if (rects == null)
            rects = new LinkedList<Rect>();
        // With the default 25 px bars and 5 px gaps, increase is 30. Because offset rises by 6
        // each frame, offset % 30 < 6 holds at offsets 0, 30, 60 and so on, so a new bar is added
        // every fifth frame.
        int increase = (int) (barGap + barWidth);
        if (offset % increase < 6) {
            // Subtracting the whole-period part of offset places the bar so that, after the
            // translate below, its left edge lands near −barWidth − 10 px, just outside the left
            // edge, from where it scrolls in.
            int left = (int) (-barWidth - 10 - offset + offset % increase);
            // Each bar is centred vertically and is barHeight tall plus currentLevel; for example,
            // height 200, barHeight 4 and level 50 give top 73 and bottom 127.
            int top = (int) (getHeight() / 2 - barHeight / 2 - (currentLevel == 10f ? 0 : currentLevel / 2));
            int right = (int) (-10 - offset + offset % increase);
            int bottom = (int) (getHeight() / 2 + barHeight / 2 + (currentLevel == 10f ? 0 : currentLevel / 2));

            Rect rect = new Rect(left, top, right, bottom);
            // Caps the list at about the number of bar slots across the width plus two, dropping
            // the oldest bar, which has scrolled furthest right.
            if (rects.size() > getWidth() / (barGap + barWidth) + 2) {
                rects.remove(0);
            }
            rects.add(rect);
        }
        canvas.translate(offset, 0);
        for (int i = rects.size() - 1; i >= 0; i--) {
            canvas.drawRect(rects.get(i), wavePaint);
        }
        // Level and offset advance after drawing, so the next frame uses the new values.
        advance();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == modeVolume) {
            drawBarMode(canvas);
        } else {
            drawBaseline(canvas);
            drawWaves(canvas);
        }
        refreshDelayed();

    }

    /**
     * refreshDelayed restarts the redraw loop when run is true. After running turns false, the
     * generator loop exits by itself at its next check.
     */
    public void setRun(boolean run) {
        this.running = run;
        refreshDelayed();
        if (thread == null || !thread.isAlive()) {
            // 定时生成随机音量
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (running) {
                        try {
                            Thread.sleep(100);
                            // Math.random() * 100 lies in [0, 100), so the cast plus one gives a
                            // volume from 1 to 100.
                            int volume = (int) ((Math.random() * 100) + 1);

                            Message message = new Message();
                            message.obj = volume;
                            message.what = 1000;
                            handler.sendMessage(message);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // A live thread is kept, so no second generator starts beside it. When no thread is
        // started, the reference is dropped so a later setRun(true) builds a fresh one. A finished
        // Thread cannot be started again.
        if (running && thread != null && !thread.isAlive()) {
            thread.start();
        } else if (!thread.isAlive()) {
            thread = null;
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                int volume = (int) msg.obj;
                setVolume(volume);
            }
        }
    };

    public void setVolume(int volume) {
        // The threshold is maxVolume * sensitivity / 25. The defaults give 100 * 4 / 25 = 16, so
        // only volumes above 16 set a target; quieter ones leave the level falling.
        if (volume > maxVolume * sensitivity / 25) {
            hasTarget = true;
            // The target is the volume's share of half the height: height 200 and volume 80 give
            // 200 * 80 / 2 / 100 = 80 px. The first multiply and divide use integer arithmetic.
            targetLevel = (float) (getHeight() * volume / 2 / maxVolume);
        }
    }

    private void drawWaves(Canvas canvas) {
        // updateLevel may leave level and phase unchanged when it is called before frameInterval
        // has passed.
        updateLevel();//更新电平
        if (wavePaint == null) {
            wavePaint = new Paint();
            wavePaint.setColor(waveColor);
            wavePaint.setAntiAlias(true);
            wavePaint.setStyle(Paint.Style.STROKE);
            wavePaint.setStrokeWidth(2);
        }
        canvas.save();
        int mid = getHeight() / 2;
        for (int i = 0; i < wavePaths.size(); i++) {
            wavePaths.get(i).reset();
            // Every path restarts at the right edge on the centre line and is then traced leftward
            // in steps of step pixels.
            wavePaths.get(i).moveTo(getWidth(), getHeight() / 2);
        }
        float widthX = getWidth() - 1;
        while (widthX >= 0) {
            // amplitude = 4·L·(x/w)·(1 − x/w), a parabola that is 0 at both edges and equals
            // currentLevel at the centre: w = 1000 and x = 500 give 4·L·0.25 = L.
            amplitude = 4 * currentLevel * widthX / getWidth() - 4 * currentLevel * widthX * widthX / getWidth() / getWidth();
            for (int i = 1; i <= wavePaths.size(); i++) {
                // Each path i has its own offset of 1.22^i degrees and shares the common phase, so
                // the twenty curves fan out slightly.
                float min = amplitude * (float) Math.sin((widthX - Math.pow(1.22, i)) * Math.PI / 180 - phase);
                // The vertical scale (2i − 15)/20 makes paths 1 to 7 mirrored and small, while
                // path 20 reaches 1.25 times the sine value.
                wavePaths.get(i - 1).lineTo(widthX, 2 * i * min / wavePaths.size() - 15 * min / wavePaths.size() + mid);
            }
            widthX -= step;
        }
        for (int i = 0; i < wavePaths.size(); i++) {
            if (i == wavePaths.size() - 1) {
                wavePaint.setAlpha(255);
            } else {
                // Alpha rises with the index as i * 130 / 20, so path 0 gets 0 and is skipped by
                // the check below, path 18 gets 117, and the last path is drawn fully opaque.
                wavePaint.setAlpha(i * 130 / wavePaths.size()); //透明度
            }
            if (wavePaint.getAlpha() > 0) {
                canvas.drawPath(wavePaths.get(i), wavePaint);
            }
        }
        canvas.restore();
    }


    private void drawBaseline(Canvas canvas) {//绘制基线，波动模式
        if (barPaint == null) {
            barPaint = new Paint();
            barPaint.setColor(lineColor);
            barPaint.setAntiAlias(true);
        }
        canvas.save();
        // The baseline is a filled strip, lineWidth tall and the full view width, centred on the
        // vertical middle.
        canvas.drawRect(0, getHeight() / 2 - lineWidth / 2, getWidth(), getHeight() / 2 + lineWidth / 2, barPaint);
        canvas.restore();
    }

    /**
     * Bar mode redraws every 30 ms and wave mode every 50 ms; returning early when not running is
     * what ends the onDraw loop.
     */
    public void refreshDelayed() {
        if(!running) {
            return;
        }
        if (mode == modeVolume) {
            postInvalidateDelayed(30);

        } else {
            postInvalidateDelayed(50);
        }
    }

    /**
     * Bar-mode level step, run once per frame. While a target is set and not yet reached, the
     * level rises by height/30 using integer division. Once the target is reached or overshot it
     * is dropped, and the level falls by height/30, or by height/60 when below height/30, and is
     * reset to 10 at or under the floor. For example, height 600 gives rises of 20, falls of 20,
     * then falls of 10 near the floor. Heights under 30 px give a step of 0.
     */
    private void advance() {//偏移量左移
        offset += 6;
        if (currentLevel < targetLevel && hasTarget) {//有目标电平时且此时未达到目标电平，电平继续增长
            currentLevel += getHeight() / 30;
        } else {
            hasTarget = false;
            if (currentLevel <= 10) {
                currentLevel = 10;
            } else if (currentLevel < getHeight() / 30) {
                currentLevel -= getHeight() / 60;
            } else {
                currentLevel -= getHeight() / 30;//根据当前电平锁定幅度下降梯度
            }
        }
    }

    /**
     * Same level rule as advance, but for wave mode and throttled by time. The first call always
     * runs; later calls run only once more than frameInterval ms have passed. With the default 90
     * ms interval and 50 ms redraws, level and phase change about every other frame.
     */
    private void updateLevel() {
        if (lastTime == 0) {
            lastTime = System.currentTimeMillis();
            // phase enters the sine in radians, so each update shifts all waves by 1.5 rad.
            phase += 1.5;
        } else {
            if (System.currentTimeMillis() - lastTime > frameInterval) {
                lastTime = System.currentTimeMillis();
            } else {
                return;
            }
            phase += 1.5;
        }
        if (currentLevel < targetLevel && hasTarget) {//有目标电平时且此时未达到目标电平，电平继续增长
            currentLevel += getHeight() / 30;
        } else {
            hasTarget = false;
            if (currentLevel <= 10) {
                currentLevel = 10;
            } else if (currentLevel < getHeight() / 30) {
                currentLevel -= getHeight() / 60;
            } else {
                currentLevel -= getHeight() / 30;//根据当前电平锁定幅度下降梯度
            }
        }
    }


}
