/*
 * Tells the user they lack points and offers free points or another route. Each tap dismisses the
 * dialog and then notifies the listener given at construction.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvevo.vpn.R;

/**
 * 积分不足的弹窗
 *
 */
public class InsufficientPointsDialog extends Dialog implements View.OnClickListener {
    public InsufficientPointsDialog(@NonNull Context context,OnInsufficientPointsListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }
    private OnInsufficientPointsListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insufficient_points);
        // Only outside touches are blocked; the back key can still cancel the dialog, which calls
        // no listener method.
        setCanceledOnTouchOutside(false);


        ImageView ivClose = findViewById(R.id.ivClose);

        ivClose.setOnClickListener(this);
        findViewById(R.id.btnGetFreePoints).setOnClickListener(this);
        findViewById(R.id.tvTakeAnotherRoute).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Dismisses for every tap; the close icon has no case below, so it only closes the dialog,
        // as every button does when the listener is null.
        dismiss();
        switch (v.getId()){
            case R.id.btnGetFreePoints:
                if (listener != null){
                    listener.onGetFreePoints(this);
                }
                break;
            case R.id.tvTakeAnotherRoute:
                if (listener != null){
                    listener.onTakeAnotherRoute(this);
                }
                break;

        }
    }

    public interface OnInsufficientPointsListener{
        void onGetFreePoints(Dialog dialog);
        void onTakeAnotherRoute(Dialog dialog);
    }
}
