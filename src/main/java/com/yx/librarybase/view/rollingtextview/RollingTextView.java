/*
 * Custom view that animates a text change column by column. setText right-aligns the old and new
 * strings, asks the Strategy for the list of characters each column passes through, and runs one
 * shared ValueAnimator from 0 to 1. progress selects the same point along every column, so onDraw
 * shows each column's current and next character shifted by the fraction between them, and
 * currentText reads that point back when a new setText arrives in the middle of a roll. The char
 * value 0 marks an empty cell and is never drawn or measured, which lets strings of different
 * lengths line up.
 */
package com.yx.librarybase.view.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.yx.librarybase.view.rollingtextview.strategy.Direction;
import com.yx.librarybase.view.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动数字：setText 时每一位字符按 Strategy 给出的路线滚动到新字符。
 * Reads android:textSize and android:textColor from the layout; columns are aligned on the right.
 */
public class RollingTextView extends View {

    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The shared character order passed to the strategy; it is empty until addCharOrder is called,
     * and since addCharOrder only appends, repeated calls keep growing it.
     */
    private final List<Character> charOrder = new ArrayList<>();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private Strategy strategy = Strategy.CarryBitAnimation(Direction.SCROLL_UP);
    private List<List<Character>> columns = new ArrayList<>();
    /**
     * 1 means the roll has finished and every column shows its last character; setText resets it
     * to 0.
     */
    private float progress = 1f;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        // Without android:textSize the size defaults to 14 sp, scaled by the user's font scale;
        // without android:textColor the text is black.
        paint.setTextSize(array.getDimension(0, 14 * getResources().getDisplayMetrics().scaledDensity));
        paint.setColor(array.getColor(1, Color.BLACK));
        array.recycle();
        animator.setDuration(750);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        // A new typeface changes character widths, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public void setCharStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Appends characters to the order that columns roll through.
     */
    public void addCharOrder(CharSequence order) {
        for (int i = 0; i < order.length(); i++) {
            charOrder.add(order.charAt(i));
        }
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    /**
     * Rolls from the text shown now to the new one; a roll still running is restarted from the
     * characters it has reached.
     */
    public void setText(CharSequence newText) {
        // currentText is read before columns and progress are replaced, which is what lets an
        // interrupted roll continue from the characters on screen.
        String from = currentText();
        String to = newText == null ? "" : newText.toString();
        // Both strings are aligned on their last character. With from "99" and to "100", length is
        // 3: column 0 pairs 0 (an empty cell) with '1', column 1 pairs '9' with '0', and column 2
        // pairs '9' with '0'.
        int length = Math.max(from.length(), to.length());
        List<List<Character>> newColumns = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            newColumns.add(strategy.findCharOrder(charAt(from, i - length + from.length()),
                    charAt(to, i - length + to.length()), charOrder));
        }
        columns = newColumns;
        progress = 0f;
        // Layout is requested because a column's width depends on every character it passes
        // through, not only the final one.
        requestLayout();
        animator.start();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    private static char charAt(String s, int index) {
        // A negative index falls before the start of a shorter string and gives 0, the empty cell.
        return index >= 0 ? s.charAt(index) : 0;
    }

    /**
     * The characters the columns show at the present progress.
     */
    private String currentText() {
        StringBuilder builder = new StringBuilder();
        for (List<Character> column : columns) {
            // Rounds to the nearest step, so a column of 5 characters at progress 0.6 gives index
            // round(2.4) = 2; empty cells add nothing to the text.
            char c = column.get(Math.round(progress * (column.size() - 1)));
            if (c != 0) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private float columnWidth(List<Character> column) {
        float width = 0;
        for (char c : column) {
            if (c != 0) {
                // A column is as wide as its widest non-empty character, so the view's width stays
                // fixed for the whole roll and characters do not shift sideways.
                width = Math.max(width, paint.measureText(String.valueOf(c)));
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (List<Character> column : columns) {
            width += columnWidth(column);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        // The height is one line from ascent to descent; ascent is negative, so the difference is
        // positive.
        int h = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // Subtracting the negative ascent places the baseline one ascent below the top padding, so
        // the top of the tallest glyph meets the padding.
        float baseline = getPaddingTop() - metrics.ascent;
        float x = getPaddingLeft();
        for (List<Character> column : columns) {
            // position maps progress onto the column's steps; for example, 4 characters at
            // progress 0.5 give 1.5, so index 1 is halfway out and index 2 is halfway in.
            float position = progress * (column.size() - 1);
            int index = (int) position;
            float fraction = position - index;
            char current = column.get(index);
            // At progress 1 the index is already the last one, so next is clamped to it instead of
            // running past the end.
            char next = column.get(Math.min(index + 1, column.size() - 1));
            // SCROLL_UP: the current character moves up and out while the next one comes in below.
            drawChar(canvas, current, x, baseline - fraction * lineHeight);
            // When fraction is 0 the column sits exactly on one character, so only that character
            // is drawn.
            if (fraction > 0) {
                drawChar(canvas, next, x, baseline + (1 - fraction) * lineHeight);
            }
            // Columns are placed left to right from the left padding, each one moving x on by its
            // own width.
            x += columnWidth(column);
        }
    }

    private void drawChar(Canvas canvas, char c, float x, float y) {
        if (c != 0) {
            canvas.drawText(String.valueOf(c), x, y, paint);
        }
    }
}
