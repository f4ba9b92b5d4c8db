/*
 * Runs the email-and-password sign-in screen. It validates the two fields, asks LoginVm to sign in
 * and closes itself when the result is not a String error message. While the activity is alive it
 * is registered on the default EventBus, so a ResetPwdInfoEvent can prefill both fields after a
 * password reset. Every click is routed through onClick, and most buttons also send an action
 * label through userActionRecord.
 */
package com.obvevo.vpn.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityLoginBinding;
import com.obvevo.vpn.event.ResetPwdInfoEvent;
import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.AppUtil;
import com.yx.librarybase.utils.StatusBarUtil;
import com.yx.librarybase.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding dataBinding;

    @Override
    protected View getLayoutView() {
        // dataBinding is assigned only here, and every other method reads it, so they all depend
        // on this having run first.
        dataBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        // EventBus throws if the same subscriber is registered twice, so the isRegistered check
        // lets initView run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataBinding.ivBack.setOnClickListener(this);
        dataBinding.ivShowPwd.setOnClickListener(this);
        dataBinding.tvSignUp.setOnClickListener(this);
        dataBinding.tvLogin.setOnClickListener(this);
        dataBinding.tvForgetPwd.setOnClickListener(this);
        UserEntity userEntity = UserManager.getInstance().getUserInfo();
        // The bind-email entry is shown whenever no cached user exists or that user's email is
        // null or empty, for example a user whose email is "".
        if (userEntity == null || TextUtils.isEmpty(userEntity.email)) {
            dataBinding.bindEmailView.setVisibility(View.VISIBLE);
        } else {
            dataBinding.bindEmailView.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order: empty email, bad email format, then empty password. The first
     * failure shows a toast and returns before the progress dialog opens or any request is made.
     */
    private void login() {
        String num = dataBinding.editEmail.getText().toString();
        if (TextUtils.isEmpty(num)) {
            ToastUtil.showToast(getResources().getString(R.string.description_151));
            return;
        }
        if (!AppUtil.isEmail(num)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_email_error));
            return;
        }
        String pwd = dataBinding.editPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(getResources().getString(R.string.txt_password_empty));
            return;
        }
        LoadingDialogUtil.showProgress(this);
        // Using the key "LoginVm" with the activity as owner returns the same view model on every
        // tap, but each tap adds another observer to the LiveData that loginEmail returns.
        LoginVm loginVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LoginVm", LoginVm.class);
        loginVm.loginEmail(num, pwd, 2).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                LoadingDialogUtil.hideProgress();
                // A String result is shown as an error and keeps the screen open. Any other value
                // counts as success and closes it.
                if (object instanceof String) {
                    ToastUtil.showToast((String) object);
                } else {
                    ToastUtil.showToast(getString(R.string.login_suc));
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShowPwd:
                // The selected state of ivShowPwd records whether the password is visible.
                // Changing the input type moves the cursor, so it is put back at the end of the
                // text afterward.
                if (!dataBinding.ivShowPwd.isSelected()) {
                    dataBinding.editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    dataBinding.ivShowPwd.setSelected(true);
                    userActionRecord("登录_显示密码");
                } else {
                    dataBinding.editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    dataBinding.ivShowPwd.setSelected(false);
                    userActionRecord("登录_隐藏密码");
                }
                int len = dataBinding.editPwd.getText().toString().length();
                dataBinding.editPwd.setSelection(len);
                break;
            case R.id.tvForgetPwd:
                ForgetPasswordActivity.startActivity(this);
                userActionRecord("登录_忘记密码");
                break;
            case R.id.tvLogin:
                login();
                // The login action is recorded after login() returns, even when validation stopped
                // the request.
                userActionRecord("登录_登录");
                break;
            case R.id.tvSignUp:
                BindEmailActivity.startActivity(this, "LoginActivity");
                userActionRecord("登录_绑定邮箱");
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isShowToolbarView() {
        return false;
    }

    /**
     * ResetPasswordActivity posts this event after a successful reset. Because it is delivered on
     * the main thread, the views can be written directly. Because sticky is false, it arrives only
     * while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onRestPwdEvent(ResetPwdInfoEvent event) {
        dataBinding.editEmail.setText(event.email);
        dataBinding.editPwd.setText(event.password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is released here so the bus stops delivering events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void luanchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Sends the action label through UserVm and ignores the result; the empty observer only ties
     * the request to this activity's lifecycle.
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
