/*
 * Second step of password recovery: it collects a new password twice for the account email handed
 * over by the code screen and asks AccountPresenter to reset it. initViews runs after
 * setContentView so the layout's views exist before listeners are attached to them. The two
 * checkboxes each switch their own field between masked and plain text. When the presenter reports
 * success through onResetPasswordSuccess, the screen returns result code 10002 and closes, which
 * JapanForgotCodeActivity takes as the signal to close as well.
 */
package com.obvevo.vpn.module.vpnloginregister.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.utils.common.ToastUtils;
import com.obvevo.vpn.mvp.account.contract.AccountView;
import com.obvevo.vpn.mvp.account.presenter.AccountPresenter;

/**
 * Description: 忘记密码
 */

public class JanpanForgotActivity extends BaseActivity implements AccountView {

    /**
     * Filled in by JanpanForgotActivity_ViewBinding, so these fields must stay non-private; they
     * are null again after unbind.
     */
    @BindView(R.id.password_display)
    CheckBox password_display;
    @BindView(R.id.queren_password_display)
    CheckBox queren_password_display;
    @BindView(R.id.password_view)
    EditText password_view;
    @BindView(R.id.queren_password_view)
    EditText queren_password_view;

    private AccountPresenter presenter;

    /**
     * Account email taken from the launching intent's "email" extra; null if the extra is absent,
     * and passed unchanged to resetPassword.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_janpan_forgot);
        setTitle(R.string.description_149);
        initViews();
    }

    private void initViews(){
        email = getIntent().getStringExtra("email");
        presenter = new AccountPresenter(this, this);
        // Checked shows the password as plain text, unchecked masks it again.
        password_display.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                password_view.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                password_view.postInvalidate();
                Editable etable = password_view.getText();
                // Swapping the transformation can move the cursor, so it is put back at the end of
                // the text; the Spannable check guards what Selection needs.
                if (etable instanceof Spannable) {
                    Selection.setSelection(etable, etable.length());
                }
            }
        });
        // Same toggle for the confirmation field; each checkbox controls only its own field.
        queren_password_display.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                queren_password_view.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                queren_password_view.postInvalidate();
                CharSequence charSequence = queren_password_view.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
    }

    @OnClick({R.id.submit_view})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.submit_view:
                // Validation runs in field order and stops at the first empty one, shaking that
                // field and showing its message; the two entries are not compared here and go to
                // resetPassword as typed.
                if (TextUtils.isEmpty(password_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(password_view);
                    ToastUtils.show(getString(R.string.description_144));
                    return;
                }
                if (TextUtils.isEmpty(queren_password_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(queren_password_view);
                    ToastUtils.show(getString(R.string.description_154));
                    return;
                }
                presenter.resetPassword(email,password_view.getText().toString(),queren_password_view.getText().toString());
                break;
        }
    }

    /**
     * Login and failure callbacks do nothing on this screen, so after a failed reset it stays open
     * with the fields as entered.
     */
    @Override
    public void onLoginSuccess(JSONObject json) {

    }

    @Override
    public void onVisitorLoginSuccess() {

    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * Result 10002 matches the check in JapanForgotCodeActivity.onActivityResult; changing either
     * side breaks the chain that closes both recovery screens.
     */
    @Override
    public void onResetPasswordSuccess(){
        setResult(10002);
        finish();
    }
}
