/*
 * Runs the sign-up screen. The user enters an email (in the field named phoneView), a password, a
 * verification code and an optional invitation code. The send-code button starts a 60-second
 * VercodeCountTime and asks LoginVm to send the code; the timer's isStaring flag blocks further
 * sends until the countdown ends. On submit, registerEmail is called, and a "success" result
 * chains straight into loginEmail with the same email and password, closing the screen when
 * sign-in succeeds. The timer is cancelled in onDestroy.
 */
package com.obvevo.vpn.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityJapanRegisterBinding;
import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.StatusBarUtil;
import com.yx.librarybase.utils.ToastUtil;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private ActivityJapanRegisterBinding dataBinding;
    private VercodeCountTime mVercodeCountTime;

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityJapanRegisterBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        dataBinding.breakView.setOnClickListener(this);
        dataBinding.submitView.setOnClickListener(this);
        dataBinding.sendCode.setOnClickListener(this);
        dataBinding.ivShowPwd.setOnClickListener(this);
        // A single timer is created for the send-code view and reused for every send, since
        // start() can restart a CountDownTimer that has finished.
        mVercodeCountTime = new VercodeCountTime(dataBinding.sendCode);
    }

    /**
     * Only emptiness is checked here; unlike LoginActivity, the email format is not validated
     * before the code is requested.
     */
    private void sendCode() {
        String phoneNumber = dataBinding.phoneView.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(getString(R.string.description_151));
            return;
        }
        // The countdown starts before the request returns, so the button stays locked for the full
        // 60 seconds even if sending fails.
        mVercodeCountTime.start();
        LoadingDialogUtil.showProgress(this);
        LoginVm loginVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LoginVm", LoginVm.class);
        loginVm.sendEmailCode(phoneNumber, 1).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                LoadingDialogUtil.hideProgress();
                // "success" shows a confirmation. Any other String is treated as an error message,
                // and a non-String result shows nothing.
                if ("success".equals(data)) {
                    ToastUtil.showToast(getString(R.string.txt_sent_successfully));
                } else if (data instanceof String) {
                    ToastUtil.showToast((String) data);
                }
            }
        });
    }

    private void register() {
        String email = dataBinding.phoneView.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(getString(R.string.description_151));
            return;
        }
        String pwd = dataBinding.passwordView.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(getString(R.string.description_144));
            return;
        }

        String code = dataBinding.phoneCodeView.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getString(R.string.description_148));
            return;
        }

        // The invitation code is optional and is passed on even when it is empty.
        String yaoQingCode = dataBinding.yaoqingCodeView.getText().toString();

        // One progress dialog covers both registration and the sign-in that follows. It is hidden
        // either on a registration error or in login's observer.
        LoadingDialogUtil.showProgress(this);
        LoginVm loginVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LoginVm", LoginVm.class);
        loginVm.registerEmail(email, pwd, code, yaoQingCode).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof String) {
                    String result = (String) o;
                    if (TextUtils.equals("success", result)) {
                        // Signing in right after registering reuses the values captured in
                        // register(), not what the fields hold at that moment.
                        login(email, pwd);
                    } else {
                        LoadingDialogUtil.hideProgress();
                        ToastUtil.showToast(result);
                    }
                }
            }
        });
    }


    private void login(String email, String pwd) {
        LoginVm loginVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LoginVm", LoginVm.class);
        loginVm.loginEmail(email, pwd, 2).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                LoadingDialogUtil.hideProgress();
                // A String result carries an error message; any other value signs the user in.
                if (object instanceof String) {
                    ToastUtil.showToast((String) object);
                } else {
                    ToastUtil.showToast(getString(R.string.login_suc));
                    finish();
                }
            }
        });
    }

    public static void luanchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.break_view:
                finish();
                break;
            case R.id.ivShowPwd:
                if (!dataBinding.ivShowPwd.isSelected()) {
                    dataBinding.passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    dataBinding.ivShowPwd.setSelected(true);
                } else {
                    dataBinding.passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    dataBinding.ivShowPwd.setSelected(false);
                }
                int len = dataBinding.passwordView.getText().toString().length();
                dataBinding.passwordView.setSelection(len);
                break;
            case R.id.send_code:
                // isStaring turns true on the first tick and false in onFinish, so taps during the
                // countdown are ignored.
                if (!mVercodeCountTime.isStaring) {
                    sendCode();
                }
                break;
            case R.id.submit_view:
                register();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise keep writing to the view after the
        // activity is destroyed.
        if (mVercodeCountTime != null) {
            mVercodeCountTime.cancel();
            mVercodeCountTime = null;
        }
    }

    /**
     * Counts down 60,000 ms in 1,000 ms steps and shows the remaining whole seconds. For example,
     * 59,400 ms left becomes 59,400 / 1000 = 59, shown as "59s", because integer division drops
     * the remainder.
     */
    class VercodeCountTime extends CountDownTimer {

        private TextView textView;
        private boolean isStaring;

        public VercodeCountTime(TextView textView) {
            super(60 * 1000L, 1000);
            this.textView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isStaring = true;
            long Sec = millisUntilFinished / 1000;
            textView.setText(Sec + "s");
        }

        @Override
        public void onFinish() {
            isStaring = false;
            // When the countdown ends, the retry label replaces the seconds and the flag is
            // cleared, so send_code works again.
            String retry = getString(R.string.description_153);
            textView.setText(retry);
        }
    }

    @Override
    protected boolean isShowToolbarView() {
        return false;
    }
}
