/*
 * Runs the last step of the forgot-password flow. It reads the email and verification code from
 * the extras that startActivity puts in, asks for the new password twice and sends it with
 * UserVm.forgetPassword. On "success" it posts a ResetPwdInfoEvent so a registered LoginActivity
 * can prefill its fields, then shows a toast. After 1.5 seconds, DelayHandler closes
 * ForgetPasswordActivity and this screen.
 */
package com.obvevo.vpn.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityResetPasswordBinding;
import com.obvevo.vpn.event.ResetPwdInfoEvent;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.AppBarActivity;
import com.yx.librarybase.utils.ActivityUtil;
import com.yx.librarybase.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends AppBarActivity {

    private static final String KEY_EMAIL = "email";
    private static final String KEY_CODE = "vercode";
    private ActivityResetPasswordBinding dataBinding;
    private DelayHandler mDelayHandler = new DelayHandler();

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.title_find_your_account));
        dataBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDataSubmit();
                userActionRecord("重置密码_提交");
            }
        });
    }

    private void onDataSubmit() {
        // These literal keys match KEY_EMAIL and KEY_CODE. If the activity is started without
        // them, both values are null and are passed on unchanged.
        String email = getIntent().getStringExtra("email");
        String vercode = getIntent().getStringExtra("vercode");
        String newPassword = dataBinding.editPwd.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_new_password_empty_hint));
            return;
        }
        String confirmPassword = dataBinding.editPwdAgain.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_confirm_new_password_empty_hint));
            return;
        }
        // The equality check runs only after both fields are known to be non-empty. For example,
        // "abc" against "abd" shows the mismatch toast and sends nothing.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_password_not_same_hint));
            return;
        }
        LoadingDialogUtil.showProgress(this);
        UserVm userVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class);
        // confirmPassword equals newPassword at this point, so either one could be sent.
        userVm.forgetPassword(email, vercode, confirmPassword).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LoadingDialogUtil.hideProgress();
                if ("success".equals(o)) {
                    // The event is posted without sticky delivery, so only a subscriber that is
                    // currently registered, such as an open LoginActivity, receives it.
                    EventBus.getDefault().post(new ResetPwdInfoEvent(email, newPassword));
                    ToastUtil.showToast(getResources().getString(R.string.txt_password_reset_success_tips));
                    // The 1,500 ms delay keeps the success toast on screen before the handler
                    // closes both screens.
                    mDelayHandler.sendEmptyMessageDelayed(1, 1500);
                } else if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops a queued close from running handleMessage after this
        // activity is destroyed.
        if (mDelayHandler != null) {
            mDelayHandler.removeMessages(1);
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler = null;
        }
    }

    /**
     * An inner handler created with the no-argument constructor, so it uses the looper of the
     * thread that builds the activity. It ignores msg.what: any message closes
     * ForgetPasswordActivity and then this screen.
     */
    class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivityUtil.finishActivity(ForgetPasswordActivity.class);
            finish();
        }
    }


    public static void startActivity(Activity activity, String email, String vercode) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        intent.putExtra(KEY_CODE, vercode);
        activity.startActivity(intent);
    }

    /**
     * Sends the action label through UserVm and discards the result; the observer only scopes the
     * request to this activity's lifecycle.
     */
    private void userActionRecord(String action) {
        UserVm userVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class);
        userVm.userActionRecord(action).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {

            }
        });
    }
}
