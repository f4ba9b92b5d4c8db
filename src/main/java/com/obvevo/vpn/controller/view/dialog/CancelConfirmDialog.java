/*
 * Shows a centred dialog with a message, a cancel button and a confirm button. The constructor
 * inflates the layout and binds its views with ButterKnife. Callers get an instance from create
 * and then chain setters for text, colours and the callback before showing it. Each button
 * notifies the callback, if one is set, and then dismisses the dialog, so the dialog closes even
 * with no listener. Touching outside the dialog does not close it.
 */
package com.obvevo.vpn.controller.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvevo.vpn.R;

public class CancelConfirmDialog extends AlertDialog {

    /**
     * Filled in by ButterKnife.bind during construction, so the chained setters can use these
     * fields as soon as create returns.
     */
    @BindView(R.id.manager_info)
    TextView manager_info;
    @BindView(R.id.cancel_bt)
    TextView cancel_bt;
    @BindView(R.id.confirm_copy)
    TextView confirm_copy;

    private Context context;
    private CancelConfirmCallback listener;

    public CancelConfirmDialog setManagerInfo(String text) {
        manager_info.setText(text);
        return this;
    }

    public CancelConfirmDialog setManagerInfoColor(int color) {
        manager_info.setTextColor(color);
        return this;
    }

    public CancelConfirmDialog setConfirmCopyColor(int color) {
        confirm_copy.setTextColor(color);
        return this;
    }

    protected CancelConfirmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Runs while the dialog is being built, so the views exist before any setter can reach
        // them.
        initView();
    }

    public static CancelConfirmDialog create(Context context) {
        return new CancelConfirmDialog(context);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.hm_cancel_confirm_dialog_layout, null);
        super.setView(view);
        // Binds against the inflated view rather than the window, so lookups work before the
        // dialog is shown.
        ButterKnife.bind(this, view);
        getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own background define the visible
        // shape.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(false);
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        confirm_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public CancelConfirmDialog setCancelText(String text) {
        cancel_bt.setText(text);
        return this;
    }

    /**
     * Click handlers read this field when the click happens, so the listener can be set or
     * replaced at any time before a tap.
     */
    public CancelConfirmDialog setListener(CancelConfirmCallback listener) {
        this.listener = listener;
        return this;
    }

    public CancelConfirmDialog setConfirmCopyText(String text) {
        confirm_copy.setText(text);
        return this;
    }

    public interface CancelConfirmCallback {
        void onConfirm();

        void onCancel();
    }

}
