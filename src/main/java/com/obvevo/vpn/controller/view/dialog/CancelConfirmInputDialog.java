/*
 * Shows a centred dialog with an input area, a cancel button and a confirm button, built from an
 * inflated layout whose views ButterKnife binds during construction. Callers get an instance from
 * create and chain setters for the hint, colours, button texts and callback. Confirm hands the
 * callback the input area's current text; cancel just notifies the callback. Both buttons dismiss
 * the dialog after notifying, and the dialog closes even when no listener is set. Touching outside
 * the dialog does not close it.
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

public class CancelConfirmInputDialog extends AlertDialog {

    /**
     * Holds the user's input: its hint is set by setManagerInfoHint and its text is read on
     * confirm.
     */
    @BindView(R.id.manager_info)
    TextView manager_info;
    @BindView(R.id.cancel_bt)
    TextView cancel_bt;
    @BindView(R.id.confirm_copy)
    TextView confirm_copy;

    private Context context;
    private CancelConfirmInputCallback listener;

    public CancelConfirmInputDialog setManagerInfoHint(String hintText) {
        manager_info.setHint(hintText);
        return this;
    }

    public CancelConfirmInputDialog setManagerInfoColor(int color) {
        manager_info.setTextColor(color);
        return this;
    }

    public CancelConfirmInputDialog setConfirmCopyColor(int color) {
        confirm_copy.setTextColor(color);
        return this;
    }

    protected CancelConfirmInputDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Binding happens here, so every setter is safe to chain right after create.
        initView();
    }

    public static CancelConfirmInputDialog create(Context context) {
        return new CancelConfirmInputDialog(context);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.hm_cancel_confirm_input_dialog_layout, null);
        super.setView(view);
        // Binds against the inflated view, so the fields are ready before the dialog is shown.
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
                    // Reads the text at the moment of the click; if nothing was entered, the
                    // callback receives an empty string.
                    listener.onConfirm(manager_info.getText().toString());
                }
                dismiss();
            }
        });
    }

    public CancelConfirmInputDialog setCancelText(String text) {
        cancel_bt.setText(text);
        return this;
    }

    /**
     * Handlers read this field at click time, so the listener can be set at any point before a
     * tap.
     */
    public CancelConfirmInputDialog setListener(CancelConfirmInputCallback listener) {
        this.listener = listener;
        return this;
    }

    public CancelConfirmInputDialog setConfirmCopyText(String text) {
        confirm_copy.setText(text);
        return this;
    }

    public interface CancelConfirmInputCallback {
        void onConfirm(String text);

        void onCancel();
    }

}
