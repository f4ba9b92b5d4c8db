/*
 * Process-wide holder that shows a five-star rating dialog. A star tap lights and pulses the stars
 * up to that star. After one second, DelayHandler reports the 1-based rating through the stored
 * listener and dismisses the dialog. Any dismissal, including that one or the close icon, calls
 * onDismiss on the passed listener. The listener and dialog live in fields of the single instance,
 * so a second showPinFenDialog replaces the ones the handler uses.
 */
package com.obvevo.vpn.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.obvevo.vpn.R;
import com.yx.librarybase.utils.ScreenUtil;

public class DialogManagement {
    private static final String TAG = "DialogManagement";
    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance that init
     * created under the lock.
     */
    private static volatile DialogManagement mDialogManagement;
    private AlertDialog mDaoqiDialog = null;
    private AlertDialog mVioTimeDialog = null;
    private AlertDialog mwShanPinDialog = null;
    private AlertDialog mPinFenDialog;
    /**
     * The no-argument Handler binds to the Looper of the thread that first runs init, directly or
     * through getInstance. That thread must therefore have a Looper, normally the main thread.
     */
    private DelayHandler mRateHandler = new DelayHandler();
    private OnPinFenListener mOnPinFenListener;

    private DialogManagement() {
    }

    public static DialogManagement getInstance() {
        if (mDialogManagement == null) {
            init();
        }
        return mDialogManagement;
    }

    public static void init() {
        synchronized (DialogManagement.class) {
            if (mDialogManagement == null) {
                mDialogManagement = new DialogManagement();
            }
        }
    }

    /**
     * 评分弹窗
     */
    public interface OnPinFenListener {
        void onClick(int position);
        void onDismiss();
    }

    class DelayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what carries the zero-based star index, so adding one gives a rating from 1 to 5.
            int pos = msg.what;
            if (null != mOnPinFenListener) {
                mOnPinFenListener.onClick(pos + 1);
            }

            if (null != mPinFenDialog && mPinFenDialog.isShowing()) {
                mPinFenDialog.dismiss();
            }
        }
    }

    // 先放大再缩回的星星动画
    private void startContinueAnimation(final ImageView view, final boolean isScale) {
        ScaleAnimation scaleAnimation;
        AnimationSet set = new AnimationSet(true);
        // With isScale true the view grows from 1.0 to 1.2 around its centre; with false it
        // shrinks from 1.2 back to 1.0.
        scaleAnimation = new ScaleAnimation(isScale ? 1.0f : 1.2f, isScale ? 1.2f : 1.0f, isScale ? 1.0f : 1.2f
                , isScale ? 1.2f : 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(scaleAnimation);
        set.setDuration(400);
        set.setInterpolator(new AccelerateInterpolator());
        //设置动画执行完毕后是否停留在执行完的状态
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the growing half starts the shrinking half. One call therefore gives a
                // single 800 ms pulse, and fill-after leaves the view at normal size.
                if (isScale) {
                    startContinueAnimation(view, false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(set);
    }

    /**
     * 评分
     */
    public void showPinFenDialog(final Context context, final OnPinFenListener listener) {
        this.mOnPinFenListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pinfen_dialog, null, false);

        final ImageView xing1 = view.findViewById(R.id.xx_view1);
        final ImageView xing2 = view.findViewById(R.id.xx_view2);
        final ImageView xing3 = view.findViewById(R.id.xx_view3);
        final ImageView xing4 = view.findViewById(R.id.xx_view4);
        final ImageView xing5 = view.findViewById(R.id.xx_view5);
        final ImageView ivDialogClose = view.findViewById(R.id.ivClose);

        final ImageView[] imageArr = {xing1, xing2, xing3, xing4, xing5};

        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        // Clears the default window background so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // The width is applied after show() and fixed at 316 dp, converted to pixels for this
        // screen.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = ScreenUtil.dip2px(context, 316);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        mPinFenDialog = dialog;
        //点击事件
        for (int i = 0; i < 5; i++) {
            // The tag holds each star's zero-based index, which the shared click logic reads back.
            imageArr[i].setTag(i);
            imageArr[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = (Integer) v.getTag();
                    for (int j = 0; j < imageArr.length; j++) {
                        if (j <= position) {
                            imageArr[j].setImageResource(R.drawable.icon_xinxin_p);
                            final ImageView imv = imageArr[j];
                            // Staggers the pulses 100 ms apart: tapping the third star (position
                            // 2) starts stars one to three at 100, 200 and 300 ms.
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            startContinueAnimation(imv, true);
                                        }
                                    }, 100 * (j + 1));
                        } else {
                            imageArr[j].setImageResource(R.drawable.icon_xinxin_n);
                        }
                    }
                    if (null != mRateHandler) {
                        mRateHandler.removeMessages(position - 1);
                        // Clearing all pending messages restarts the one-second timer, so quick
                        // taps report only the last star. Tapping star 2 and then star 4 within a
                        // second reports 4.
                        mRateHandler.removeCallbacksAndMessages(null);
                        mRateHandler.sendEmptyMessageDelayed(position, 1000);
                    }
                }
            });
        }

        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Uses the listener passed to this call, whereas DelayHandler reads the field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != listener) {
                    listener.onDismiss();
                }
            }
        });
    }
}
