/*
 * Dialog that presents an upgrade from level one to level two. It shows an animated comparison of
 * the two levels, the points awarded, and a struck-through original price, then reports the user's
 * choice to an OnChangeLineListener. The setters write into views bound in onCreate, which Dialog
 * runs during the first show(), so they must be called after show(). Both buttons dismiss the
 * dialog first, then record a click statistic and call the matching listener method.
 */
package com.obvevo.vpn.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvevo.vpn.R;
import com.obvevo.vpn.manager.ClickEventStatisticsManager;
import com.yx.librarybase.utils.ScreenUtil;

/**
 * 升级为高级线路会员，赠送积分对话框
 */
public class Low2HightLevelPointsDialog extends Dialog implements View.OnClickListener {

    private LinearLayout levelView1;
    private ImageView ivUp;
    private LinearLayout levelView2;
    private TextView tvLv1;
    private TextView tvDay1;
    private TextView tvLv2;
    private TextView tvDay2;
    private TextView tvPoints;
    private TextView tvOriginalPrice; //原价
    /**
     * May be null; onClick checks it before each call and still records the statistic.
     */
    private OnChangeLineListener mOnChangeLineListener;

    /**
     * onLineChange answers the OK button and onClose answers the close icon; exactly one of them
     * runs per button press.
     */
    public interface OnChangeLineListener {
        void onLineChange();

        void onClose();
    }

    public Low2HightLevelPointsDialog(@NonNull Context context, OnChangeLineListener mOnChangeLineListener) {
        super(context, R.style.dialog);
        this.mOnChangeLineListener = mOnChangeLineListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_low2hight_level_points);
        // Touches outside do not close the dialog, so the close icon is the on-screen way to
        // leave.
        setCanceledOnTouchOutside(false);
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        levelView1 = findViewById(R.id.levelView1);
        ivUp = findViewById(R.id.ivUp);
        levelView2 = findViewById(R.id.levelView2);
        tvLv1 = findViewById(R.id.tvLv1);
        tvDay1 = findViewById(R.id.tvDay1);
        tvLv2 = findViewById(R.id.tvLv2);
        tvDay2 = findViewById(R.id.tvDay2);
        tvPoints = findViewById(R.id.tvPoints);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加中间的横线（即删除线）
        Button btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() runs first so that onCreate has bound levelView1, ivUp and levelView2
        // before animations are attached to them.
        super.show();
        Animation levelBlinking = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bg_level1);
        // setAnimation only attaches the animation; with its default start time it runs from the
        // next frame drawn.
        levelView1.setAnimation(levelBlinking);

        Animation upBlinking = AnimationUtils.loadAnimation(getContext(), R.anim.anim_up_scale);
        ivUp.setAnimation(upBlinking);

        startPopsAnimTrans(levelView2);
    }

    private void startPopsAnimTrans(View view) {
        // Lifts the view from its resting place by 20dp, converted to pixels, over 1.2 s. Negative
        // Y is upward, and starting at 0 restarts the lift on every show.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0f, -ScreenUtil.dip2px(getContext(), 20));
        anim.setDuration(1200);
        anim.start();
    }

    /**
     * 设置级别一的内容
     */
    public void setLevel1Text(String level, String points) {
        tvLv1.setText(level);
        // Appends "/day", so "10" is displayed as "10/day".
        tvDay1.setText(points + "/day");
    }

    /**
     * 设置级别二的内容
     */
    public void setLevel2Text(String level, String points) {
        tvLv2.setText(level);
        // Same format as level one: "20" becomes "20/day".
        tvDay2.setText(points + "/day");
    }

    /**
     * 设置升级获得的积分
     */
    public void setPoints(String points) {
        tvPoints.setText(points);
    }

    /**
     * 设置原价
     */
    public void setOriginalPoints(String points) {
        tvOriginalPrice.setText(points);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the statistic and callback run, so the listener sees it
        // already closed.
        dismiss();
        if (v.getId() == R.id.btnOk) {
            // 确认升级
            ClickEventStatisticsManager.dialog_up_line(getContext());
            if (mOnChangeLineListener != null) {
                mOnChangeLineListener.onLineChange();
            }
        } else if (v.getId() == R.id.ivClose) {
            // 关闭对话框
            ClickEventStatisticsManager.dialog_cancel_up_line(getContext());
            if (mOnChangeLineListener != null) {
                mOnChangeLineListener.onClose();
            }
        }
    }
}
