/*
 * Shows an insufficient-points dialog with the required points highlighted, plus optional actions
 * to try connecting for some minutes, change route or share. Callers configure it through setters
 * that use views found in onCreate, so they only work after the first show(). Each tap dismisses
 * the dialog, records a statistics event for the three optional actions, and then calls the
 * listener method that matches the tapped view.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obvevo.vpn.R;
import com.obvevo.vpn.manager.ClickEventStatisticsManager;

/**
 * 积分不足的弹窗
 *
 */
public class InsufficientPointsDialog2 extends Dialog implements View.OnClickListener {
    public InsufficientPointsDialog2(@NonNull Context context,OnInsufficientPointsListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }
    private OnInsufficientPointsListener listener;
    private TextView tvTips;
    private TextView tvTryConnect;
    private TextView tvAnotherRoute;
    private TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insufficient_points2);
        setCanceledOnTouchOutside(false);


        ImageView ivClose = findViewById(R.id.ivClose);

        ivClose.setOnClickListener(this);

        tvShare = findViewById(R.id.tvShare);
        tvShare.setOnClickListener(this);
        tvTips = findViewById(R.id.tvTips);
        findViewById(R.id.btnGetFreePoints).setOnClickListener(this);
        tvTryConnect = findViewById(R.id.tvTryConnect);
        tvTryConnect.setOnClickListener(this);
        tvAnotherRoute = findViewById(R.id.tvAnotherRoute);
        tvAnotherRoute.setOnClickListener(this);


    }

    /**
     * Turns a seconds string into whole minutes by integer division, e.g. "150" gives 2 and "59"
     * gives 0; a non-numeric string makes Long.valueOf throw NumberFormatException.
     */
    public void setTryMin(String min){
        long s = Long.valueOf(min);
        long m = s /60;

        String content = getContext().getString(R.string.txt_play_minutes,""+m + "");
        tvTryConnect.setText(content);
    }

    /**
     * These toggles use GONE, so a hidden option takes no space in the layout.
     */
    public void setShowTryConnect(boolean isShow){
        tvTryConnect.setVisibility(isShow ? View.VISIBLE :View.GONE);
    }
    public void setShowAnotherRoute(boolean isShow){
        tvAnotherRoute.setVisibility(isShow ? View.VISIBLE :View.GONE);
    }
    public void setShowShare(boolean isShow){
        tvShare.setVisibility(isShow ? View.VISIBLE :View.GONE);
    }


    /**
     * Formats the tip with points and colors that number with color_FB4343.
     */
    public void setPoints(String points){
        String content = getContext().getString(R.string.txt_insufficient_points_tips,points);

        // The span covers the first occurrence of points in the formatted text, e.g. "300" found
        // at index 10 colors characters 10 through 12.
        int start = content.indexOf(points);

        SpannableString spannableString = new SpannableString( content);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.color_FB4343)),start,start+points.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTips.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        // Dismisses for every tap; for the try, route and share options it records a statistics
        // event before the callback, and a null listener leaves only the dismissal.
        dismiss();
        switch (v.getId()){
            case R.id.btnGetFreePoints:
                if (listener != null){
                    listener.onGetFreePoints(this);
                }
                break;
            // Here the close icon reports onClose, unlike in InsufficientPointsDialog.
            case R.id.ivClose:
                if (listener != null){
                    listener.onClose(this);
                }
                break;
            case R.id.tvTryConnect:
                ClickEventStatisticsManager.dialog_try_x_minutes(getContext());
                if (listener != null){
                    listener.onTryConnected(this);
                }
                break;
            case R.id.tvAnotherRoute:
                ClickEventStatisticsManager.dialog_choose_another_group(getContext());
                if (listener != null){
                    listener.onChangeRoute(this);
                }
                break;
            case R.id.tvShare:
                ClickEventStatisticsManager.dialog_share_5000(getContext());
                if (listener != null){
                    listener.onShare(this);
                }
                break;

        }
    }

    public interface OnInsufficientPointsListener{
        void onGetFreePoints(Dialog dialog);
        void onTryConnected(Dialog dialog);
        void onChangeRoute(Dialog dialog);
        void onShare(Dialog dialog);
        void onClose(Dialog dialog);
    }
}
