package com.obvevo.vpn.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

/**
 * 说明 :加载框 工具类
 */
public class LoadingDialogUtil {

    private static String message;
    private static LoadingDialog loadingDialog;

    public static void showProgress(Context mContext) {
        // Uses default text when no message is set.
        if (TextUtils.isEmpty(message)) {
            message = "Loading...";
        }
        try {
            // A dialog built for another context (its theme wrapper's base) is closed and
            // dropped, even when closing it fails because that screen is gone.
            if (loadingDialog != null && ((ContextWrapper) loadingDialog.getContext()).getBaseContext() != mContext) {
                hideProgress();
                loadingDialog = null;
            }
            // Only one dialog is reused, built with the context of the first call until
            // hideProgress clears it or another context comes. If it is already showing, it is
            // dismissed and shown again.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.createDialog(mContext);
                loadingDialog.setMessage(message);
            } else if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    public static void hideProgress() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
                // Clearing the field makes the next showProgress build a new dialog for its own
                // context.
                loadingDialog = null;
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
    }
}
