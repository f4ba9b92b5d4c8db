/*
 * First step of resetting a forgotten password. The user requests a code for the entered email
 * (type 2), which starts a 60-second countdown on the send button. "Next" then verifies the email
 * and code with LoginVm.checkCode, also with type 2. On "success" it opens ResetPasswordActivity
 * with the email and code, and this screen stays in the back stack. Each button press is reported
 * through UserVm.userActionRecord, and the countdown is cancelled when the activity is destroyed.
 */
package com.obvevo.vpn.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityForgetPasswordBinding;
import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.AppBarActivity;
import com.yx.librarybase.utils.AppUtil;
import com.yx.librarybase.utils.ToastUtil;

public class ForgetPasswordActivity extends AppBarActivity implements View.OnClickListener {
    private ActivityForgetPasswordBinding dataBinding;
    /**
     * Created in initView; onDestroy cancels it and sets the field to null.
     */
    private CodeCountTime mCodeCountTime;

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle bundle) {
        setMainTitle(getResources().getString(R.string.title_forgot_password));
        dataBinding.btnSendCode.setOnClickListener(this);
        dataBinding.btnNext.setOnClickListener(this);
        mCodeCountTime = new CodeCountTime();
    }

    /**
     * Empty input is reported before a badly formed address. Either failure shows a toast and
     * returns false.
     */
    private boolean isCheckEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(getResources().getString(R.string.email_empty_hint));
            return false;
        }
        if(!AppUtil.isEmail(email)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_email_error));
            return false;
        }
        return true;
    }

    private void sendCode() {
        String email = dataBinding.editEmail.getText().toString();
        if(!isCheckEmail(email)) {
            return;
        }
        // The countdown and the disabled button come before the request. The button becomes usable
        // again only when onFinish runs.
        mCodeCountTime.start();
        dataBinding.btnSendCode.setEnabled(false);
        new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LoginVm", LoginVm.class)
                .sendEmailCode(email, 2).observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object data) {
                        if("success".equals(data)) {
                            ToastUtil.showToast(getResources().getString(R.string.txt_sent_successfully));
                        } else if(data instanceof String){
                            ToastUtil.showToast((String) data);
                        }
                    }
                });
    }

    /**
     * Validates only the email and the code; no password is entered on this screen.
     */
    private void next() {
        String email = dataBinding.editEmail.getText().toString();
        if(!isCheckEmail(email)) {
            return;
        }

        String code = dataBinding.editCode.getText().toString();
        if(TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getResources().getString(R.string.verification_code_empty_hint));
            return;
        }
        // The progress dialog covers the checkCode round trip and is hidden by the observer.
        LoadingDialogUtil.showProgress(this);
        new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LoginVm", LoginVm.class)
                .checkCode(email, code, 2).observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object data) {
                        // The dialog is hidden for every arriving value, before the value is
                        // examined.
                        LoadingDialogUtil.hideProgress();
                        if("success".equals(data)) {
                            // The verified email and code are passed on to the next screen, and
                            // this activity is not finished.
                            ResetPasswordActivity.startActivity(ForgetPasswordActivity.this, email, code);
                        } else if(data instanceof String){
                            ToastUtil.showToast((String) data);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check plus clearing the field make a repeated onDestroy harmless.
        if(mCodeCountTime != null) {
            mCodeCountTime.cancel();
            mCodeCountTime = null;
        }
    }

    class CodeCountTime extends CountDownTimer {

        public CodeCountTime() {
            //count down for 60 seconds, receive once every second
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds remaining: for example, 30,500 ms becomes "30s".
            dataBinding.btnSendCode
                    .setText((millisUntilFinished / 1000) + "s");

        }

        @Override
        public void onFinish() {
            // Enabling the button again lets the user ask for a new code once the minute has
            // passed.
            dataBinding.btnSendCode.setEnabled(true);
            dataBinding.btnSendCode
                    .setText(getResources().getString(R.string.btn_send_code));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btnSendCode) {
            sendCode();
            // The action is recorded even when sendCode returned early on invalid input; the same
            // applies to next.
            userActionRecord("忘记密码_发送验证码");
        } else if(id == R.id.btnNext) {
            next();
            userActionRecord("忘记密码_下一步");
        }
    }

    /**
     * Takes an Activity, so no new-task flag is needed.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Observes with an empty observer, so the recording result is discarded.
     */
    private void userActionRecord(String event) {
        new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class)
                .userActionRecord(event).observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object data) {
                    }
                });
    }
}
