/*
 * Shows a centred single-button dialog with a message, built from an inflated layout whose views
 * ButterKnife binds during construction. Callers get an instance from create and chain setters for
 * the message text and gravity, the button text and colour, and the callback. Tapping the button
 * notifies the callback, if one is set, and then always dismisses the dialog. Touching outside the
 * dialog does not close it.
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

public class ConfirmDialog extends AlertDialog {

    /**
     * Bound during construction, so setManagerInfoText and setManagerInfoGravity work straight
     * after create.
     */
    @BindView(R.id.manager_info)
    TextView manager_info;
    @BindView(R.id.confirm_copy)
    TextView confirm_copy;

    private Context context;
    private ConfirmCallback listener;

    public ConfirmDialog setConfirmCopyColor(int color) {
        confirm_copy.setTextColor(color);
        return this;
    }

    public ConfirmDialog setManagerInfoGravity(int gravity) {
        manager_info.setGravity(gravity);
        return this;
    }

    protected ConfirmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.hm_confirm_dialog_layout, null);
        super.setView(view);
        // Binds against the inflated view, so the fields exist before the dialog is shown.
        ButterKnife.bind(this, view);
        getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own background define the visible
        // shape.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(false);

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

    public ConfirmDialog setConfirmCopyText(String text) {
        confirm_copy.setText(text);
        return this;
    }

    /**
     * Read at click time, so the listener may be set or replaced at any point before the tap.
     */
    public ConfirmDialog setListener(ConfirmCallback listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setManagerInfoText(String text) {
        manager_info.setText(text);
        return this;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }


}
