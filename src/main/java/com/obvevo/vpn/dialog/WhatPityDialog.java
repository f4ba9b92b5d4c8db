/*
 * A modal dialog that shows a text message, records a statistics event through
 * ClickEventStatisticsManager when it is built, and closes from its close icon or OK button. Call
 * show() or create() before setContent, because tvContent is only looked up in onCreate.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvevo.vpn.R;
import com.obvevo.vpn.manager.ClickEventStatisticsManager;

public class WhatPityDialog extends Dialog implements View.OnClickListener {

    /**
     * Bound in onCreate, so it stays null until the dialog has been created.
     */
    private TextView tvContent;

    public WhatPityDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_what_pity);
        ImageView ivClose=findViewById(R.id.ivClose);
        Button btnOk=findViewById(R.id.btnOk);
        tvContent=findViewById(R.id.tvContent);
        // With both flags off, back-press and outside taps cannot close the dialog; only the two
        // buttons can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ivClose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ClickEventStatisticsManager.dialog_exit_watch_video(getContext());
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Shared by the close icon and the OK button, so both just dismiss with no other action.
        dismiss();
    }
}
