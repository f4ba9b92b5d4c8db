/*
 * Builds a toolbar by inflating a fixed layout into this FrameLayout, caching its left, title and
 * right child views, and then applying styled attributes from XML when they are given. The public
 * setters only change those cached children, so they rely on initView having run in every
 * constructor first. The right area starts hidden by the attribute default. Each setter that gives
 * it an icon or text makes it visible again, and the two hide setters switch their area between
 * GONE and VISIBLE.
 */
package com.yx.librarybase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvevo.vpn.R;
import com.yx.librarybase.utils.TypefaceUtil;

public class ToolbarView extends FrameLayout {

    private View rootView;
    private View leftView;
    private ImageView ivLeft;
    private TextView titleView;
    private View rightView;
    /**
     * Despite holding the right icon, this is a TextView: the icon is drawn as its start compound
     * drawable beside any text.
     */
    private TextView ivRight;

    public ToolbarView(Context context) {
        super(context);
        initView(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflation and lookups come first so the attribute block below can configure the children.
     * With null attrs, as from the one-argument constructor, the layout's own visibilities,
     * colours and size stay and the bold font is not applied.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.toolbar_view, this);
        rootView = findViewById(R.id.rootView);
        leftView = findViewById(R.id.leftView);
        ivLeft = findViewById(R.id.ivLeft);
        titleView = findViewById(R.id.tvTitle);
        rightView = findViewById(R.id.rightView);
        ivRight = findViewById(R.id.ivRight);

        if (attrs != null) {
            // Attribute indices within R.styleable.toolbar
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.toolbar);
            boolean hideLeftView = array.getBoolean(R.styleable.toolbar_toolbar_hide_left, false);
            leftView.setVisibility(hideLeftView ? GONE : VISIBLE);
            // The right view defaults to hidden, so XML must set toolbar_hide_right to false to
            // show it.
            boolean hideRightView = array.getBoolean(R.styleable.toolbar_toolbar_hide_right, true);
            rightView.setVisibility(hideRightView ? GONE : VISIBLE);
            titleView.setTypeface(TypefaceUtil.getBarlowBoldFont(context));
            String title = array.getString(R.styleable.toolbar_toolbar_title);
            // A missing or empty title keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            // The attribute gives pixels (setTextSize(float) would read them as sp); 18sp without it.
            float titleSize = array.getDimension(R.styleable.toolbar_toolbar_title_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            int titleColor = array.getColor(R.styleable.toolbar_toolbar_title_color, Color.BLACK);
            titleView.setTextColor(titleColor);
            int bgColor = array.getColor(R.styleable.toolbar_toolbar_bg, Color.WHITE);
            // This colour goes on the FrameLayout itself, not on rootView, which is the view
            // setToolbarViewBg changes.
            setBackgroundColor(bgColor);
            // Recycled only after every read, since the TypedArray must not be used afterwards.
            array.recycle();
        }

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * setTextSize(int) takes sp, so passing 18 matches the XML default, unlike the pixel value
     * read from the attribute.
     */
    public void setTitleSize(int size) {
        titleView.setTextSize(size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setHideLeftView(boolean ishide) {
        leftView.setVisibility(ishide ? GONE : VISIBLE);
    }

    public void setLeftIcon(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setLeftIconDrawable(Drawable drawable) {
        // A null drawable is ignored, so the current icon stays.
        if (drawable != null) {
            ivLeft.setImageDrawable(drawable);
        }
    }

    public void setRightIcon(int resId) {
        rightView.setVisibility(VISIBLE);
        // Only the start drawable is set and the other three sides are cleared; existing text is
        // kept.
        ivRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), resId), null, null, null);
    }

    public void setRightIcon(int resId, String text) {
        rightView.setVisibility(VISIBLE);
        ivRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), resId), null, null, null);
        ivRight.setText(text);
    }

    public void setRightTextHold(boolean ishold) {
        if (ishold) {
            // True gives the default bold typeface and false the default normal one, replacing any
            // font set before.
            ivRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ivRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setRightText(String text) {
        rightView.setVisibility(VISIBLE);
        ivRight.setText(text);
    }

    public void setRightIconDrawable(Drawable drawable) {
        rightView.setVisibility(VISIBLE);
        ivRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightIconDrawable(Drawable drawable, String text) {
        rightView.setVisibility(VISIBLE);
        ivRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ivRight.setText(text);
    }

    public void setHideRightView(boolean ishide) {
        rightView.setVisibility(ishide ? GONE : VISIBLE);
    }

    public void setLeftViewClickListener(OnClickListener onClickListener) {
        leftView.setOnClickListener(onClickListener);
    }

    public void setRightViewClickListener(OnClickListener onClickListener) {
        rightView.setOnClickListener(onClickListener);
    }
    public void setToolbarViewBg(int bgres){
        // A positive bgres is read as a colour resource id; zero or a negative value falls back to
        // white.
        if(bgres>0){
            rootView.setBackgroundColor(ContextCompat.getColor(getContext(),bgres));
        }else{
            rootView.setBackgroundColor(Color.WHITE);
        }
    }
}
