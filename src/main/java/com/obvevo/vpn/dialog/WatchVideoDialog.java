/*
 * Prompt that offers points either directly or doubled by watching a rewarded video, and reports
 * the choice through its own OnClickListener. Views are bound in onCreate, which the first show()
 * runs, so the setters need the dialog shown first. Parts tied to the video are shown only when
 * RewardedVideoAd.isReady() is true at the moment their setter runs; readiness is not checked
 * again later. Neither outside touches nor the back key close the dialog. Every button dismisses
 * it first; btnGetIt and btnWatchVideo then call the listener, and btnOK only closes.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obvevo.vpn.R;
import com.openmediation.sdk.video.RewardedVideoAd;

/**
 * 是否观看视频领取积分对话框
 */
public class WatchVideoDialog extends Dialog implements View.OnClickListener {
    /**
     * Typed as the nested interface declared below, not View.OnClickListener.
     */
    private OnClickListener mOnClickListener;
    private TextView tvTitle;
    private TextView tvPoints;
    private TextView tvCheckin;
    private FrameLayout btnWatchVideo;
    private Button btnGetIt;
    private TextView tvDoublePoints;
    private TextView tvWatchVideoPoints;
    private Button btnOK;

    public interface OnClickListener {
        void onWatchVideoClick();

        void onGetItClick();
    }

    public WatchVideoDialog(@NonNull Context context, OnClickListener mOnClickListener) {
        super(context, R.style.dialog);
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_watch_video);
        tvTitle = findViewById(R.id.tvTitle);
        tvPoints = findViewById(R.id.tvPoints);
        tvCheckin = findViewById(R.id.tvCheckin);
        btnWatchVideo = findViewById(R.id.btnWatchVideo);
        btnGetIt = findViewById(R.id.btnGetIt);
        tvDoublePoints = findViewById(R.id.tvDoublePoints);
        tvWatchVideoPoints = (TextView) findViewById(R.id.tvWatchVideoPoints);
        View btnWatchVideo = findViewById(R.id.btnWatchVideo);

        btnOK = findViewById(R.id.btnOK);


        setCanceledOnTouchOutside(false);
        // Blocks the back key and outside touches, so a button press is the only way the dialog
        // ends.
        setCancelable(false);
        btnGetIt.setOnClickListener(this);
        btnWatchVideo.setOnClickListener(this);
        btnOK.setOnClickListener(this);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        tvPoints.setText(subTitle);
    }

    /**
     * 设置底部描述性文字
     */
    public void setDesc(String desc) {
        // Html.fromHtml renders markup in desc. The text is set even when no video is ready, but
        // the view is then hidden.
        tvCheckin.setText(Html.fromHtml(desc));
        boolean available = RewardedVideoAd.isReady();
        tvCheckin.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    public void setShowGetBtn(boolean isShow) {
        btnGetIt.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否显示双倍视图
     */
    public void setShowDoublePoint(boolean isShow) {
        boolean available = RewardedVideoAd.isReady();
        // The double-points button needs both the caller's request and a ready video; either one
        // missing hides it.
        if (isShow && available) {
            btnWatchVideo.setVisibility(View.VISIBLE);
        } else {
            btnWatchVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 设置双倍按钮的文本内容
     */
    public void setDoubleBtnText(int doublePoints, int multiple) {
        // The multiplication happens before string concatenation, and a multiple of 0 counts as 1.
        // For example, 10 and 3 give "+30", and 10 and 0 give "+10".
        String points = "+" + doublePoints * (multiple == 0 ? 1 : multiple);
        tvDoublePoints.setText(points);
        // The same text feeds the video points label, and that call also restyles btnGetIt.
        setWatchVideoPoints(points);
    }

    /**
     * 设置领取按钮是否显示
     */
    public void setShowBtnOk(boolean isShow) {
        btnOK.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 观看视频领取分数
     */
    public void setWatchVideoPoints(String points) {
        boolean available = RewardedVideoAd.isReady();
        // A null value or an unready video leaves the label unchanged rather than hiding it.
        if (points != null && available) {
            tvWatchVideoPoints.setVisibility(View.VISIBLE);
            tvWatchVideoPoints.setText(points);
        }
        //修改按钮样式
        btnGetIt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_take_another_route));
        // The restyle always happens, whether or not the label was updated.
        btnGetIt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FB4343));
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so the listener sees a closed dialog. btnOK, or any
        // button with no listener set, just closes.
        dismiss();
        if (mOnClickListener != null) {
            if (v.getId() == R.id.btnGetIt) {
                mOnClickListener.onGetItClick();
            } else if (v.getId() == R.id.btnWatchVideo) {
                mOnClickListener.onWatchVideoClick();
            }
        }
    }
}
