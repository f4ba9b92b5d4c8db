/*
 * Shows a login-gift dialog with a fixed point count and one button, which dismisses the dialog
 * and then passes the click to the listener given at construction.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvevo.vpn.R;

/**
 * 登录赠送
 *
 */
public class FirstLoginSendPointsDialog extends Dialog {

    private int points = 0;
    private View.OnClickListener mClickListener;
    /**
     * Stores points and clickListener for onCreate to apply; with a null listener the button only
     * dismisses the dialog.
     */
    public FirstLoginSendPointsDialog(@NonNull Context context,int points,View.OnClickListener clickListener) {
        super(context, R.style.dialog);
        this.points = points;
        mClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_login_send_points);
        setCanceledOnTouchOutside(false);
        TextView tvPoints = findViewById(R.id.tvPoints);
        Button btnEnjoyImmediately = findViewById(R.id.btnEnjoyImmediately);
        btnEnjoyImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClickListener != null){
                    mClickListener.onClick(v);
                }
            }
        });

        // String concatenation turns the int into text, e.g. 200 becomes "200".
        tvPoints.setText(""+points);

    }
}
