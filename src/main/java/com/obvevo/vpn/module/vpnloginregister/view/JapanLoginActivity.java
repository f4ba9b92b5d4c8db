/*
 * Login screen: it takes an email and password, validates them and signs in through
 * AccountPresenter, or signs in as a visitor, and on either success opens VpnJapanMainActivity and
 * closes. It also leads to registration and to the two-step password recovery, whose return
 * arrives as request 10001 and refills the email field. The remembered email lives in preferences
 * under "phone_memory": written on login success, read back in onResume and after recovery. After
 * layout, a delayed task stretches the content below the header image so the form area reaches the
 * bottom of the screen.
 */
package com.obvevo.vpn.module.vpnloginregister.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.eventbus.EventUpdateView;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.utils.common.CacheUtils;
import com.obvevo.vpn.utils.common.CommonUtils;
import com.obvevo.vpn.utils.common.ToastUtils;
import com.obvevo.vpn.mvp.tracking.Analytics;
import com.obvevo.vpn.mvp.account.contract.AccountView;
import com.obvevo.vpn.mvp.account.presenter.AccountPresenter;
import com.obvevo.vpn.module.vpnhome.view.VpnJapanMainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */

public class JapanLoginActivity extends BaseActivity implements AccountView {

    /**
     * Filled in by JapanLoginActivity_ViewBinding, so these fields must stay non-private; they are
     * null again after unbind.
     */
    @BindView(R.id.phone_view)
    EditText phone_view;
    @BindView(R.id.password_display)
    CheckBox password_display;
    @BindView(R.id.password_view)
    EditText password_view;
    @BindView(R.id.submit_view)
    TextView submit_view;
    @BindView(R.id.sign_up_view)
    TextView sign_up_view;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.context_layou)
    RelativeLayout context_layou;
    @BindView(R.id.edit_layout)
    LinearLayout edit_layout;
    @BindView(R.id.dis_view)
    RelativeLayout dis_view;

    private AccountPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_japan_login);
        setTitleVisible(false);
        setTransparentStatusBar(true);

        initViews();
    }

    private void initViews() {
        presenter = new AccountPresenter(this, this);

        // Toggles between plain and masked password; the cursor is moved to the end because
        // swapping the transformation can reset it.
        password_display.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                password_view.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                password_view.postInvalidate();
                Editable etable = password_view.getText();
                if (etable instanceof Spannable) {
                    Selection.setSelection(etable, etable.length());
                }
            }
        });
        // Stretch the content area to fill the screen below the header image once the layout is measured
        Handler handler = new Handler();
        // Delayed 100 ms so the views have been measured; getHeight returns 0 before layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run(){
                int topBgHeight = img_bg.getHeight();
                int screenHeight = CommonUtils.getScreenSize(JapanLoginActivity.this)[1];
                // Example: screen 1920 px, header 600 px and 20 dp = 60 px at density 3 give
                // needHeight 1920 - 600 + 60 = 1380.
                int needHeight = screenHeight - topBgHeight + CommonUtils.dp2px(JapanLoginActivity.this,20.0F);
                int layoutHeight = edit_layout.getHeight();
                // Only ever grows the layout: with edit_layout 1000 px tall, context_layou becomes
                // 1380 and dis_view takes the rest, 1380 - 1000 - 60 = 320; if the form already
                // fills the space nothing changes.
                if (needHeight > layoutHeight){
                    // The casts require context_layou to sit in a RelativeLayout and dis_view in a
                    // LinearLayout, or they throw.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) context_layou.getLayoutParams();
                    params.height = needHeight ;
                    context_layou.setLayoutParams(params);
                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) dis_view.getLayoutParams();
                    linearParams.height = needHeight - layoutHeight - CommonUtils.dp2px(JapanLoginActivity.this,20.0F);
                    dis_view.setLayoutParams(linearParams);
                }
            }
        }, 100);
    }

    @OnClick({R.id.break_view, R.id.sign_up_layout, R.id.submit_view, R.id.forgot_password_view, R.id.visitors_login_view,
            R.id.img_bg})
    public void onViewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.sign_up_layout:
                // Opens registration; onActivityResult here reacts only to request code 10001.
                JapanRegisterActivity.startForResult(this);
                // Records the tap on the sign-up entry with AppsFlyer and Firebase.
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put(AFInAppEventParameterName.DESCRIPTION, "注册入口_点击");
                AppsFlyerLib.getInstance().trackEvent(this, AFInAppEventType.COMPLETE_REGISTRATION, eventValue);

                Bundle bundle = new Bundle();
                bundle.putString("description", "登录页注册入口点击");
                FirebaseAnalytics.getInstance(this).logEvent("sign_up_open", bundle);
                break;
            case R.id.forgot_password_view:{
                intent = new Intent(JapanLoginActivity.this, JapanForgotCodeActivity.class);
                // The typed email is sent under the "phone" extra.
                intent.putExtra("phone",phone_view.getText().toString());
                // Request 10001 pairs with onActivityResult below, which refills the email once
                // recovery returns.
                startActivityForResult(intent, 10001);
                break;
            }
            case R.id.img_bg:
                CommonUtils.hideSoftInput(JapanLoginActivity.this,300L);
                break;

            case R.id.break_view:
                finish();
                break;
            case R.id.submit_view:{
                // Checks run in order: empty email, empty password, then email format; the first
                // failure stops the click, shaking the field in the empty cases.
                if (TextUtils.isEmpty(phone_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(phone_view);
                    ToastUtils.show(getString(R.string.description_151));
                    return;
                }
                if (TextUtils.isEmpty(password_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(password_view);
                    ToastUtils.show(getString(R.string.description_152));
                    return;
                }
                if (!CommonUtils.isEmail(phone_view.getText().toString())){
                    ToastUtils.show(getString(R.string.description_163));
                    return;
                }

                // The Firebase event is logged as soon as the request is handed over, whatever its
                // outcome.
                presenter.login(phone_view.getText().toString(),password_view.getText().toString());
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("description", "登录页登录按钮点击");
                    FirebaseAnalytics.getInstance(this).logEvent("login_button_click", bundle2);
                break;
            }
            case R.id.visitors_login_view:
                // Visitor login needs no input; success arrives in onVisitorLoginSuccess.
                presenter.visitorLogin();
                break;
        }
    }

    /**
     * Failures change nothing on screen; the inputs stay as typed.
     */
    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onResetPasswordSuccess() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so both fields are reset to the stored values, overwriting
        // anything typed before leaving; a missing key gives an empty field.
        phone_view.setText(CacheUtils.PreferenceStore.getString("phone_memory", ""));
        password_view.setText(CacheUtils.PreferenceStore.getString("password_num", ""));
    }

    @Override
    public void onLoginSuccess(JSONObject jsonObject) {

        // The main screen starts before the stored values are updated and finish comes last, so
        // phone_view is still readable when the email is saved.
        startActivity(new Intent(this, VpnJapanMainActivity.class));
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        // Stores an empty "userId" and an empty "password_num", so the next onResume shows the
        // remembered email with a blank password.
        CacheUtils.PreferenceStore.putString("userId", "");
        Analytics.trackLogin(jsonObject);
        CacheUtils.PreferenceStore.putString("phone_memory", phone_view.getText().toString());
        CacheUtils.PreferenceStore.putString("password_num", "");
        ToastUtils.show(R.string.description_156);
        // Tells EventBus subscribers that login succeeded, before the AppsFlyer login event and
        // finish.
        EventBus.getDefault().post(new EventUpdateView(EventUpdateView.EventUpdateEnum.LOGIN_SUCCESS));

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.DESCRIPTION, "正式账号登陆");
        AppsFlyerLib.getInstance().trackEvent(this, AFInAppEventType.LOGIN, eventValue);
        finish();
    }

    @Override
    public void onVisitorLoginSuccess() {

        // Visitor login opens the main screen the same way but leaves the stored email, password
        // and user id untouched.
        startActivity(new Intent(this, VpnJapanMainActivity.class));
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        ToastUtils.show(R.string.description_156);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result for request 10001, back navigation included, refreshes the email from
            // "phone_memory"; resultCode is not checked.
            case 10001:
                phone_view.setText(CacheUtils.PreferenceStore.getString("phone_memory",""));
                break;
        }
    }
}
