/*
 * Shows a non-cancellable dialog built from dialog_user_beyond_tips with two buttons. Both buttons
 * route through onClick, which checks the view id and calls the matching listener method with this
 * dialog.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvevo.vpn.R;

/**
 * Tells the user that the account is signed in on more devices than allowed (server code 302).
 * Only its two buttons close it; each hands the click to the listener, which may be set after
 * show().
 */
public class UserBeyondTipsDialog extends Dialog implements View.OnClickListener {

    private OnTipsClickListener mListener;

    public UserBeyondTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_beyond_tips);
        // Together with setCancelable(false), this blocks both the outside tap and the back key,
        // leaving the two buttons as the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The buttons exist only after setContentView, so these lookups must come after it.
        findViewById(R.id.btnLogInLocally).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
    }

    public void setOnTipsClickListener(OnTipsClickListener listener) {
        mListener = listener;
    }

    /**
     * Close dismisses the dialog itself; "log in locally" leaves that to the listener.
     */
    @Override
    public void onClick(View v) {
        // Any id other than btnClose is treated as the log-in button.
        if (v.getId() == R.id.btnClose) {
            // Close dismisses before notifying, so onCloseClick receives a dialog that is already
            // dismissed.
            dismiss();
            if (mListener != null) {
                mListener.onCloseClick(this);
            }
        } else if (mListener != null) {
            mListener.onLogInLocallyClick(this);
        } else {
            // With no listener set, the log-in button just dismisses, so the dialog cannot stay
            // open with no way to close it.
            dismiss();
        }
    }

    /**
     * Both callbacks get the dialog itself, so the handler can dismiss it when it is done.
     */
    public interface OnTipsClickListener {
        void onLogInLocallyClick(Dialog dialog);

        void onCloseClick(Dialog dialog);
    }
}
