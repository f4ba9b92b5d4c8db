/*
 * A two-button confirmation dialog whose custom layout is installed in the constructor, so the
 * setters work right after construction. Each button dismisses first and then reports to the
 * optional listener, which is read at click time.
 */
package com.obvevo.vpn.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obvevo.vpn.databinding.HmCancelConfirmDialogLayoutBinding;

public class CancelConfirmDialog extends AlertDialog {

    private HmCancelConfirmDialogLayoutBinding dataBinding;
    private OnCallbackListener mListener;

    public CancelConfirmDialog(@NonNull Context context) {
        super(context);

        dataBinding = HmCancelConfirmDialogLayoutBinding.inflate(getLayoutInflater());
        super.setView(dataBinding.getRoot());

        // Outside touches do not close it, but the back key still can, and that path calls neither
        // callback.
        setCanceledOnTouchOutside(false);
        dataBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.onConfirmCallback();
                }
            }
        });
        dataBinding.btnConsider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.onCancelCallback();
                }
            }
        });
    }

    public void setContent(String content) {
        dataBinding.tvContent.setText(content);
    }

    /**
     * A String argument resolves to this overload, which sets the layout's tvTitle rather than the
     * window title.
     */
    public void setTitle(String title) {
        dataBinding.tvTitle.setText(title);
    }

    public void showTitle(boolean isVisible) {
        dataBinding.tvTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The left button is btnOk, which leads to onConfirmCallback; the right button, btnConsider,
     * leads to onCancelCallback.
     */
    public void setLeftText(String content) {
        dataBinding.btnOk.setText(content);
    }

    public void setRightText(String content) {
        dataBinding.btnConsider.setText(content);
    }

    public void setOnCallbackListener(OnCallbackListener listener) {
        mListener = listener;
    }

    public interface OnCallbackListener {
        void onConfirmCallback();
        void onCancelCallback();
    }
}
