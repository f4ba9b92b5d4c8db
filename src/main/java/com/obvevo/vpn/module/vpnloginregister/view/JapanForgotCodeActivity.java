/*
 * First step of password recovery: the user enters an email, requests a verification code through
 * AccountPresenter, then moves on to JanpanForgotActivity. Sending a code disables the send button
 * and starts a 60-second countdown that shows the remaining seconds on it and re-enables it at the
 * end. Submit checks that the email and code fields are filled and that the email is well formed,
 * then opens the new-password screen with only the email attached. When that screen reports
 * success with result 10002, this screen returns 10001 to its caller and closes.
 */
package com.obvevo.vpn.module.vpnloginregister.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.utils.common.CacheUtils;
import com.obvevo.vpn.utils.common.CommonUtils;
import com.obvevo.vpn.utils.common.ToastUtils;
import com.obvevo.vpn.mvp.account.contract.AccountView;
import com.obvevo.vpn.mvp.account.presenter.AccountPresenter;

/**
 * 忘记密码 - 发送验证码
 */

public class JapanForgotCodeActivity extends BaseActivity implements AccountView  {

    @BindView(R.id.send_code)
    TextView send_code ;
    @BindView(R.id.phone_code_view)
    EditText phone_code_view;
    @BindView(R.id.phone_view)
    EditText phone_view;
    private AccountPresenter presenter;

    /**
     * Sixty seconds must pass before the send button is enabled again.
     */
    private static final long COUNTDOWN_MILLIS = 60000L;// 倒计时
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_japan_forgot_code);
        setTitle(R.string.description_149);
        initViews();

    }

    private void initViews(){
        presenter = new AccountPresenter(this, this);
    }

    /**
     * Created with the activity and started again on each send; onTick shows whole seconds left,
     * e.g. 45300 ms remaining gives 45300 / 1000 = 45, displayed as "45s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            send_code.setText(millisUntilFinished/1000 + "s");
        }

        @Override
        public void onFinish() {
            send_code.setText(R.string.description_153);
            send_code.setEnabled(true);
            // This class writes the "currCountDownTime" key only here, always with 0.
            CacheUtils.PreferenceStore.putLong("currCountDownTime", 0L);
        }
    };

    @OnClick({R.id.submit_view,R.id.send_code})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                if (TextUtils.isEmpty(phone_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(phone_view);
                    ToastUtils.show(getString(R.string.description_151));
                    return;
                }
                // The countdown starts right after the request is handed to the presenter, without
                // waiting for its reply, and the button stays disabled until onFinish.
                presenter.sendCode(phone_view.getText().toString());
                countDownTimer.start();
                send_code.setEnabled(false);
                break;


            case R.id.submit_view:
                if (TextUtils.isEmpty(phone_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(phone_view);
                    ToastUtils.show(getString(R.string.description_151));
                    return;
                }
                // The code's value is checked for emptiness only and is not sent anywhere from
                // this screen.
                if (TextUtils.isEmpty(phone_code_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(phone_code_view);
                    ToastUtils.show(getString(R.string.description_148));
                    return;
                }
                // The format check comes after both emptiness checks and shows only a message,
                // with no shake.
                if (!CommonUtils.isEmail(phone_view.getText().toString())){
                    ToastUtils.show(getString(R.string.description_163));
                    return;
                }
                Intent intent = new Intent(JapanForgotCodeActivity.this, JanpanForgotActivity.class);
                intent.putExtra("email",phone_view.getText().toString());
                // Request code 10002 is the one onActivityResult below waits for.
                startActivityForResult(intent,10002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10002:
                // Only a successful reset closes this screen; backing out of the new-password
                // screen leaves it open so the user can retry.
                if (resultCode == 10002) {
                    setResult(10001);
                    finish();
                }
                break;
        }
    }

    /**
     * Presenter callbacks have no effect on this screen.
     */
    @Override
    public void onLoginSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onVisitorLoginSuccess() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onResetPasswordSuccess() {

    }

}
