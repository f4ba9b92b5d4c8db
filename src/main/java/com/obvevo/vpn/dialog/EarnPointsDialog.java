/*
 * Shows a bottom-anchored dialog that the user can't cancel, which reveals an earned point total
 * on three rolling digit reels and then offers either a plain "get it" action or a rewarded-video
 * action for a multiplied reward. onCreate builds the view binding and primes each reel with "9".
 * setPointNumber must run after onCreate: it splits the points into three digits and installs
 * end-of-animation listeners that roll each reel to its digit, then calls showVideoTips to choose
 * the button layout. show positions the window, dismiss removes the listeners and stops the
 * lightning animations, and every click dismisses the dialog before forwarding to the registered
 * OnItemClickListener.
 */
package com.obvevo.vpn.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.DialogEarnPointsBinding;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.yx.librarybase.application.BaseApplication;
import com.yx.librarybase.utils.TypefaceUtil;
import com.yx.librarybase.view.rollingtextview.strategy.Direction;
import com.yx.librarybase.view.rollingtextview.strategy.Strategy;

/**
 * 赚积分
 *
 */
public class EarnPointsDialog extends Dialog implements View.OnClickListener {
    /**
     * Uses the app's dialog style; no views exist until onCreate inflates the binding.
     */
    public EarnPointsDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    private DialogEarnPointsBinding dataBinding;
    /**
     * Holds the current end-of-animation listener for each reel, so setPointNumber and dismiss can
     * remove it; a listener left attached would keep setting an old digit whenever a later
     * animation on that reel ends.
     */
    private AnimatorListenerAdapter mAnimatorListenerAdapter1;
    private AnimatorListenerAdapter mAnimatorListenerAdapter2;
    private AnimatorListenerAdapter mAnimatorListenerAdapter3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DialogEarnPointsBinding.inflate(getLayoutInflater());
        setContentView(dataBinding.getRoot());
        // Neither an outside touch nor the back key closes the dialog, so it closes only through
        // dismiss, which onClick calls.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Typeface typeface = TypefaceUtil.getBarlowBoldFont(BaseApplication.getInstance());
        dataBinding.rollingTextView1.setTypeface(typeface);
        // Each reel scrolls upward through the digits 0 to 9 with a carry-style animation; the
        // durations of 800, 1200 and 1500 ms make the first, second and third reels settle one
        // after another.
        dataBinding.rollingTextView1.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP));
        dataBinding.rollingTextView1.addCharOrder("0123456789");
        dataBinding.rollingTextView1.setAnimationDuration(800);
        dataBinding.rollingTextView1.setText("9");

        dataBinding.rollingTextView2.setTypeface(typeface);
        dataBinding.rollingTextView2.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP));
        dataBinding.rollingTextView2.addCharOrder("0123456789");
        dataBinding.rollingTextView2.setAnimationDuration(1200);
        dataBinding.rollingTextView2.setText("9");

        dataBinding.rollingTextView3.setTypeface(typeface);
        dataBinding.rollingTextView3.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP));
        dataBinding.rollingTextView3.addCharOrder("0123456789");
        dataBinding.rollingTextView3.setAnimationDuration(1500);
        dataBinding.rollingTextView3.setText("9");

        dataBinding.rcGetItView.setOnClickListener(this);
        dataBinding.tvGetIt.setOnClickListener(this);
        dataBinding.watchVideoPoints.setOnClickListener(this);
    }
    
    /**
     * Must be called after onCreate has created dataBinding. It works for values of 0 to 999 and
     * shows the hundreds, tens and units digits on reels 1, 2 and 3.
     */
    public void setPointNumber(int points, int multiple,boolean isLast) {

        String str = String.valueOf(points);
        // Left-pads to three characters, e.g. 7 becomes "007" and 45 becomes "045"; a three-digit
        // value such as 120 is left unchanged.
        if(str.length()<2){
            str = "00" + str;
        } else if (str.length() < 3) {
            str = "0" +str;
        }

        char[] chars = str.toCharArray();
        final String char1 = String.valueOf(chars[0]);
        final String char2 = String.valueOf(chars[1]);
        final String char3 = String.valueOf(chars[2]);

        // A one-element array lets the anonymous listener change a flag it captured, because
        // captured locals must be effectively final; each call starts with a fresh flag.
        final boolean[] isFirstAminEnd1 = {false};
        // Removing the previous listener first stops repeated calls from stacking listeners that
        // would set digits from earlier calls.
        if (mAnimatorListenerAdapter1 != null) {
            dataBinding.rollingTextView1.removeAnimatorListener(mAnimatorListenerAdapter1);
        }
        mAnimatorListenerAdapter1 = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the first animation end after this call sets the digit; later ends leave
                // the reel alone.
                if (!isFirstAminEnd1[0]) {
                    dataBinding.rollingTextView1.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP));
                    dataBinding.rollingTextView1.setText(char1);
                    isFirstAminEnd1[0] = true;
                }
            }
        };
        dataBinding.rollingTextView1.addAnimatorListener(mAnimatorListenerAdapter1);
        final boolean[] isFirstAminEnd2 = {false};
        if (mAnimatorListenerAdapter2 != null) {
            dataBinding.rollingTextView2.removeAnimatorListener(mAnimatorListenerAdapter2);
        }
        mAnimatorListenerAdapter2 = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isFirstAminEnd2[0]) {
                    dataBinding.rollingTextView2.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP));
                    dataBinding.rollingTextView2.setText(char2);
                    isFirstAminEnd2[0] = true;
                }
            }
        };
        dataBinding.rollingTextView2.addAnimatorListener(mAnimatorListenerAdapter2);
        // The third reel counts ends instead of using a flag, so it sets char3 on the first two
        // animation ends after this call and ignores any later ones.
        final int[] aminEndCount = {0};
        if (mAnimatorListenerAdapter3 != null) {
            dataBinding.rollingTextView3.removeAnimatorListener(mAnimatorListenerAdapter3);
        }
        mAnimatorListenerAdapter3 = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Log.e("test","onAnimEnd 3... ");
                if (aminEndCount[0] < 2) {
                    dataBinding.rollingTextView3.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP));
                    dataBinding.rollingTextView3.setText(char3);
                    aminEndCount[0] ++;
                }
            }
        };
        dataBinding.rollingTextView3.addAnimatorListener(mAnimatorListenerAdapter3);

        // The txt_credits string is formatted with the multiplier.
        dataBinding.tvDoublePoints.setText(getContext().getResources().getString(R.string.txt_credits,multiple));

        // Passes the multiplied reward, with a multiple of 0 treated as 1: points 20 with multiple
        // 3 gives 60, and multiple 0 gives 20. The video offer appears only when this is not the
        // last round.
        showVideoTips(points*(multiple==0?1:multiple),!isLast);

    }


    /**
     * A null title keeps the text from the layout; like the other setters, this needs onCreate to
     * have run.
     */
    public void setDialogTitle(String title){
        if (title != null){
            dataBinding.tvTitle.setText(title);
        }
    }

    /**
     * With isShow true it lays out the double-points offer, and with false it shows the user's new
     * balance instead; both paths show tvCoin.
     */
    public void showVideoTips(int point ,boolean isShow){
        if (isShow){
            // When a rewarded video is ready, the video option and its lightning are shown and the
            // plain "get it" button gets white text with no background.
            if (RewardedVideoAd.isReady()){
                dataBinding.tvCoin.setText(getContext().getResources().getString(R.string.txt_finish_video_get_it));

                dataBinding.tvDoublePoints.setVisibility(View.VISIBLE);
                dataBinding.watchVideoPoints.setVisibility(View.VISIBLE);
                dataBinding.tvCoin.setVisibility(View.VISIBLE);

                dataBinding.tvGetIt.setTextColor(Color.WHITE);
                dataBinding.rcGetItView.setBackground(null);

                dataBinding.lightningView.startAnimation();
                dataBinding.getItLightningView.stopAnimation();
                dataBinding.getItLightningView.setVisibility(View.GONE);
            }else {
                dataBinding.tvCoin.setVisibility(View.GONE);

                dataBinding.tvDoublePoints.setVisibility(View.GONE);
                dataBinding.watchVideoPoints.setVisibility(View.GONE);

                dataBinding.tvGetIt.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                dataBinding.rcGetItView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_btn_video_points));

                dataBinding.lightningView.stopAnimation();
                dataBinding.getItLightningView.startAnimation();
                dataBinding.getItLightningView.setVisibility(View.VISIBLE);
            }
            // Both ad states fill tvPoints with the reward, e.g. 60 formatted into
            // btn_get_double_points.
            dataBinding.tvPoints.setText(getContext().getResources().getString(R.string.btn_get_double_points,""+ point));
        }else {
            dataBinding.tvCoin.setVisibility(View.VISIBLE);
            UserEntity userEntity = UserManager.getInstance().getUserInfo();
            // Adds the reward to the stored balance, e.g. a balance of "500" plus 60 gives 560;
            // with no user entity the balance counts as 0, and a non-numeric stored value makes
            // Long.valueOf throw NumberFormatException.
            long currentPoints = Long.valueOf(userEntity != null ? userEntity.getPointNumber() :"0") + point;
            String content = getContext().getResources().getString(R.string.txt_finish_interstitial_tips,String.valueOf(currentPoints));
            // Html.fromHtml lets markup in the string resource render as styled text.
            Spanned spanned = Html.fromHtml(content);
            dataBinding.tvCoin.setText(spanned);
            dataBinding.tvDoublePoints.setVisibility(View.GONE);
            dataBinding.watchVideoPoints.setVisibility(View.GONE);
            dataBinding.tvGetIt.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
            dataBinding.rcGetItView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_btn_video_points));
            dataBinding.getItLightningView.setVisibility(View.VISIBLE);
            dataBinding.getItLightningView.startAnimation();

        }
    }

    @Override
    public void show() {
        // After the dialog is shown, its window is stretched to full width, pinned to the bottom
        // and given the dialogWindowAnim transitions.
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Detaching the reel listeners and stopping the lightning views keeps animations from
        // running after the dialog closes; dataBinding must already exist, so onCreate has to have
        // run.
        if (mAnimatorListenerAdapter1 != null) {
            dataBinding.rollingTextView1.removeAnimatorListener(mAnimatorListenerAdapter1);
        }
        if (mAnimatorListenerAdapter2 != null) {
            dataBinding.rollingTextView2.removeAnimatorListener(mAnimatorListenerAdapter2);
        }
        if (mAnimatorListenerAdapter3 != null) {
            dataBinding.rollingTextView3.removeAnimatorListener(mAnimatorListenerAdapter3);
        }

        dataBinding.lightningView.stopAnimation();
        if (dataBinding.getItLightningView.isShown()){
        dataBinding.getItLightningView.stopAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog first and then forwards it; the container and its text
        // both count as "get it".
        dismiss();
        switch (v.getId()){
            case R.id.rcGetItView:
            case R.id.tvGetIt:
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onGetItClick(this);
                }
                break;
            case R.id.watchVideoPoints:
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onWatchVideoClick(this);
                }
                break;

        }
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }
    private OnItemClickListener mOnItemClickListener;
    /**
     * Each callback receives this dialog, which is already dismissed.
     */
    public interface OnItemClickListener{
        void onGetItClick(Dialog dialog);
        void onWatchVideoClick(Dialog dialog);
    }


}
