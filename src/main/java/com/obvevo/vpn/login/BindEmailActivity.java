/*
 * Screen for associating an email with the account. The user first asks for a verification code
 * (sendEmailCode with type 1), which starts a 60-second countdown on the send button. The user
 * then submits the email, the code and the password entered twice. When LoginVm.register answers
 * "success", the email and password are posted as a ResetPwdInfoEvent over EventBus and the screen
 * closes. ViewModels are fetched by the fixed keys "LoginVm" and "UserVm" with NewInstanceFactory,
 * so repeat calls reuse the instance held in this activity's store. Each button press is also
 * reported through UserVm.userActionRecord.
 */
package com.obvevo.vpn.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityBindEmailBinding;
import com.obvevo.vpn.event.ResetPwdInfoEvent;
import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.AppBarActivity;
import com.yx.librarybase.utils.AppUtil;
import com.yx.librarybase.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BindEmailActivity extends AppBarActivity implements View.OnClickListener {

    /**
     * Intent extra naming the calling screen. onClick compares its value with "LoginActivity".
     */
    private static final String KEY_FROM_PAGE = "fromPage";
    private ActivityBindEmailBinding dataBinding;
    /**
     * Created in initView and cancelled in onDestroy.
     */
    private CodeCountTime mCodeCountTime;

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityBindEmailBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle bundle) {
        setMainTitle(getResources().getString(R.string.title_accociate_email));
        dataBinding.btnSendCode.setOnClickListener(this);
        dataBinding.btnSubmit.setOnClickListener(this);
        dataBinding.tvHaveAccount.setOnClickListener(this);
        mCodeCountTime = new CodeCountTime();
    }


    /**
     * Shows a toast and returns false on the first failed check. Emptiness is tested first, so an
     * empty field gets the empty hint, not the format error.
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
        // The countdown starts and the button is disabled before the request answers. Only
        // onFinish re-enables the button, whatever the request's result.
        mCodeCountTime.start();
        dataBinding.btnSendCode.setEnabled(false);
        new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LoginVm", LoginVm.class)
                .sendEmailCode(email, 1).observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object data) {
                        // "success" shows the localized sent message. Any other String is shown as
                        // is, and values of other types are ignored.
                        if("success".equals(data)) {
                            ToastUtil.showToast(getResources().getString(R.string.txt_sent_successfully));
                        } else if(data instanceof String){
                            ToastUtil.showToast((String) data);
                        }
                    }
                });
    }

    /**
     * Checks run in order: email, code, password, confirmation, then equality. The first failure
     * shows its toast and stops before any request is made.
     */
    private void onSubmitData() {
        String email = dataBinding.editEmail.getText().toString();
        if(!isCheckEmail(email)) {
            return;
        }

        String code = dataBinding.editCode.getText().toString();
        if(TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getResources().getString(R.string.verification_code_empty_hint));
            return;
        }

        String pwd = dataBinding.editPwd.getText().toString();
        if(TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_new_password_empty_hint));
            return;
        }
        String pwdAgain = dataBinding.editPwdAgain.getText().toString();
        if(TextUtils.isEmpty(pwdAgain)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_confirm_new_password_empty_hint));
            return;
        }
        // Exact, case-sensitive comparison: for example, "Abc1" and "abc1" are rejected as
        // different.
        if(!pwd.equals(pwdAgain)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_password_not_same_hint));
            return;
        }

        // By this point pwdAgain equals pwd, so both values are the same string.
        register(email, code, pwd, pwdAgain);

    }

    private void register(String email, String code, String pwd, String pwdAgain) {
        LoadingDialogUtil.showProgress(this);
        LoadingDialogUtil.showProgress(this);
        new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LoginVm", LoginVm.class)
                .register(email, code, pwd, pwdAgain).observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // The dialog is hidden before the result is examined, so it closes for
                        // every value that arrives.
                        LoadingDialogUtil.hideProgress();
                        if (o instanceof String) {
                            String result = (String) o;
                            if (TextUtils.equals(result, "success")) {
                                // The event carries the bound email and password to EventBus
                                // subscribers before this screen closes.
                                EventBus.getDefault().post(new ResetPwdInfoEvent(email, pwdAgain));
                                finish();
                            } else {
                                ToastUtil.showToast(result);
                            }
                        }
                    }
                });
    }

    /**
     * Cancelling keeps onTick and onFinish from touching the binding after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCodeCountTime.cancel();
    }

    /**
     * fromPage is stored under KEY_FROM_PAGE. FLAG_ACTIVITY_NEW_TASK lets the caller pass a
     * non-activity Context.
     */
    public static void startActivity(Context context, String fromPage) {
        Intent intent = new Intent(context, BindEmailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_FROM_PAGE, fromPage);
        context.startActivity(intent);
    }

    class CodeCountTime extends CountDownTimer {

        public CodeCountTime() {
            // 60,000 ms in total with a tick every 1,000 ms.
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division makes the label whole seconds: for example, 59,999 ms left shows
            // "59s".
            dataBinding.btnSendCode
                    .setText((millisUntilFinished / 1000) + "s");

        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled again and its original label is
            // restored.
            dataBinding.btnSendCode
                    .setEnabled(true);
            dataBinding.btnSendCode
                    .setText(getResources().getString(R.string.btn_send_code));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btnSendCode) {
            sendCode();
            // The action is recorded after sendCode returns, so it is reported even when email
            // validation stopped the request.
            userActionRecord("绑定邮箱_发送验证码");
        } else if(id == R.id.btnSubmit) {
            onSubmitData();
            userActionRecord("绑定邮箱_提交");
        } else if(id == R.id.tvHaveAccount) {
            // When the screen was opened from LoginActivity, finishing alone goes back to it.
            // Otherwise LoginActivity is launched first. The screen finishes in both cases.
            if (!"LoginActivity".equals(getIntent().getStringExtra(KEY_FROM_PAGE))) {
                LoginActivity.luanchActivity(this);
            }
            userActionRecord("绑定邮箱_有账号");
            finish();
        }
    }


    /**
     * The returned LiveData is observed with an empty observer, so the recording result is
     * ignored.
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
