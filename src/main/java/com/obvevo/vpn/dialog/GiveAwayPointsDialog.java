/*
 * Shows a bonus dialog with a reward amount and tip text taken from a RewardInfoBean. Its "get it"
 * button is enabled only if a rewarded video or an interstitial ad reports ready when the dialog
 * is created. Either button dismisses the dialog and then calls the matching method of its
 * OnClickListener.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.DialogGiveAwayPointsBinding;
import com.obvevo.vpn.point.bean.RewardInfoBean;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.video.RewardedVideoAd;

/**
 * Bonus领取赠送
 *
 */
public class GiveAwayPointsDialog extends Dialog implements View.OnClickListener {
    public GiveAwayPointsDialog(@NonNull Context context, RewardInfoBean propBean,OnClickListener listener) {
        super(context, R.style.dialog);
        mPointBean = propBean;
        mOnClickListener = listener;
    }
    private DialogGiveAwayPointsBinding dataBinding;
    private RewardInfoBean mPointBean;
    private OnClickListener mOnClickListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DialogGiveAwayPointsBinding.inflate(getLayoutInflater());
        setContentView(dataBinding.getRoot());
        // Neither the back key nor an outside touch closes it, so it leaves only through its two
        // buttons or an outside dismiss call.
        setCancelable(false);
        dataBinding.btnGetIt.setOnClickListener(this);
        dataBinding.ivClose.setOnClickListener(this);
        // With a null bean, the point and tip views keep their layout text.
        if (mPointBean != null){
            setPoint(mPointBean.getRewardPointNumber(),mPointBean.getContent());
        }
        // Ad readiness is checked once here; if neither ad is ready, the button is disabled with
        // placeholder text and isn't checked again while the dialog stays open.
        if (RewardedVideoAd.isReady() || InterstitialAd.isReady()){
            dataBinding.btnGetIt.setEnabled(true);
            dataBinding.btnGetIt.setText(getContext().getResources().getString(R.string.btn_get_it));
            dataBinding.btnGetIt.setTextColor(Color.WHITE);
        }else {
            dataBinding.btnGetIt.setEnabled(false);
            dataBinding.btnGetIt.setText("Perparing");
            dataBinding.btnGetIt.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        }

    }

    /**
     * Adds a plus sign, e.g. "50" shows as "+50"; it needs dataBinding, which onCreate creates.
     */
    public void setPoint(String point,String tips){
        dataBinding.tvPoints.setText("+"+point);
        dataBinding.tvRemainTimeTips.setText(tips);

    }

    @Override
    public void onClick(View v) {
        // Dismisses before dispatching; with a null listener, both buttons only close the dialog.
        dismiss();
        switch (v.getId()){
            case R.id.btnGetIt:
                if (mOnClickListener != null){
                    mOnClickListener.onGetIt();
                }
                break;
            case R.id.ivClose:
                if (mOnClickListener != null){
                    mOnClickListener.onClose();
                }
                break;

        }
    }

    public interface OnClickListener{
        void onGetIt();
        void onClose();
    }
}
