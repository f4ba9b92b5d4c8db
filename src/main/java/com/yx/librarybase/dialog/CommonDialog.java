/*
 * Confirmation dialog fragment with a message and two buttons. Text, colors, sizes and a click
 * listener are stored by the setters or copied in by Builder.create, then applied to the views in
 * onViewCreated. A button tap dismisses the dialog first and then calls the left or right
 * callback. onStart stretches the window to full width and stops outside taps from closing it.
 */
package com.yx.librarybase.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obvevo.vpn.R;

public class CommonDialog extends DialogFragment {

    /**
     * These values are read only in onViewCreated, so setting them after the view exists does not
     * change what is shown.
     */
    private String content, leftText, rightText;
    private int leftColor, rightColor;
    private float leftTextSize, rightTextSize;
    private OnClickListener listener;
    private TextView tvContent, tvLeft, tvRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain tvContent, tvLeft and tvRight; a missing id gives a null view,
        // and the click-listener setup below fails.
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves both buttons and tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so a tap with no listener still closes the
                // dialog.
                dismiss();
                if (listener != null) {
                    int id = v.getId();
                    if (id == R.id.tvLeft) {
                        listener.onLeftClick();
                    } else if (id == R.id.tvRight) {
                        listener.onRightClick();
                    }
                }
            }
        };
        tvContent = view.findViewById(R.id.tvContent);
        tvLeft = view.findViewById(R.id.tvLeft);
        tvRight = view.findViewById(R.id.tvRight);
        tvLeft.setOnClickListener(onClickListener);
        tvRight.setOnClickListener(onClickListener);
        // Null text, a color of 0 and a size of 0 all mean "keep the layout's value", so a color
        // of 0 (fully transparent) can never be applied. Sizes are in sp.
        if (content != null) {
            tvContent.setText(content);
        }
        if (leftText != null) {
            tvLeft.setText(leftText);
        }
        if (rightText != null) {
            tvRight.setText(rightText);
        }
        if (leftColor != 0) {
            tvLeft.setTextColor(leftColor);
        }
        if (rightColor != 0) {
            tvRight.setTextColor(rightColor);
        }
        if (leftTextSize != 0) {
            tvLeft.setTextSize(leftTextSize);
        }
        if (rightTextSize != 0) {
            tvRight.setTextSize(rightTextSize);
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeft(String text) {
        leftText = text;
    }

    public void setRight(String text) {
        rightText = text;
    }

    public void setLeftTextColor(int color) {
        leftColor = color;
    }

    public void setLeftTextSize(float size) {
        leftTextSize = size;
    }

    public void setRightTextColor(int color) {
        rightColor = color;
    }

    public void setRightTextSize(float size) {
        rightTextSize = size;
    }

    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    @Override
    public void onStart() {
        // The width is set before super.onStart, which shows the dialog window, so the dialog
        // opens at full width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        // Only outside taps are blocked; this line leaves the cancelable state alone, so the back
        // key still behaves as before.
        getDialog().setCanceledOnTouchOutside(false);
        super.onStart();
    }

    /**
     * Each callback runs after dismiss has been called.
     */
    public interface OnClickListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * create copies every field, including untouched ones still at null or 0; for example, new
     * Builder().setContent("Quit?").create() shows that message with the layout's own button
     * texts, colors and sizes.
     */
    public static class Builder {
        private String content, leftText, rightText;
        private int leftColor, rightColor;
        private float leftTextSize, rightTextSize;
        private OnClickListener listener;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String text) {
            leftText = text;
            return this;
        }

        public Builder setRightText(String text) {
            rightText = text;
            return this;
        }

        public Builder setLeftTextColor(int color) {
            leftColor = color;
            return this;
        }

        public Builder setRightTextColor(int color) {
            rightColor = color;
            return this;
        }

        public Builder setLeftTextSize(float size) {
            leftTextSize = size;
            return this;
        }

        public Builder setRightTextSize(float size) {
            rightTextSize = size;
            return this;
        }

        public Builder setOnClickListener(OnClickListener l) {
            listener = l;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog();
            dialog.setContent(content);
            dialog.setLeft(leftText);
            dialog.setRight(rightText);
            dialog.setLeftTextColor(leftColor);
            dialog.setRightTextColor(rightColor);
            dialog.setLeftTextSize(leftTextSize);
            dialog.setRightTextSize(rightTextSize);
            dialog.setOnClickListener(listener);
            return dialog;
        }
    }
}
