/*
 * Drives a phone-number sign-up screen. It checks the phone, password and verification-code
 * fields, asks AccountPresenter to send a code or to register, and reacts through the AccountView
 * callbacks. The launch mode chosen by startForResult or start is stored in registerType, and that
 * value decides what onRegisterSuccess does. With 0 it saves the phone, returns result 10001 and
 * closes; with 1 it logs in with the same phone and password, and onLoginSuccess then saves the
 * phone and closes. A 60-second CountDownTimer keeps the send-code button disabled and shows the
 * seconds left; the send-code click starts it, onFinish re-enables the button and onDestroy
 * cancels it. A delayed layout pass stretches the content so the form fills the screen below the
 * background image.
 */
package com.obvevo.vpn.module.vpnloginregister.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.ActivityRegistry;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.utils.common.CacheUtils;
import com.obvevo.vpn.utils.common.CommonUtils;
import com.obvevo.vpn.utils.common.ToastUtils;
import com.obvevo.vpn.mvp.EventTracker;
import com.obvevo.vpn.mvp.account.contract.AccountView;
import com.obvevo.vpn.mvp.account.presenter.AccountPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class JapanRegisterActivity extends BaseActivity implements AccountView {

    @BindView(R.id.phone_view) EditText phone_view;
    @BindView(R.id.password_view) EditText password_view;
    @BindView(R.id.phone_code_view) EditText phone_code_view;
    @BindView(R.id.yaoqing_code_view) EditText yaoqing_code_view;
    @BindView(R.id.password_display) CheckBox password_display;
    @BindView(R.id.send_code) TextView send_code;
    @BindView(R.id.submit_view) TextView submit_view;
    @BindView(R.id.img_bg) ImageView img_bg;
    @BindView(R.id.context_layou) RelativeLayout context_layou;
    @BindView(R.id.edit_layout) LinearLayout edit_layout;
    @BindView(R.id.dis_view) RelativeLayout dis_view;

    /**
     * Holds 0 when the screen was started by startForResult (no extra) and 1 when started by
     * start. It is read in onCreate and used only in onRegisterSuccess.
     */
    int registerType = 0;
    /**
     * Created in initViews with this activity as both context and AccountView, so its results come
     * back through onRegisterSuccess and onLoginSuccess.
     */
    AccountPresenter presenter;

    /**
     * Launches without a "type" extra, so registerType stays 0. Under request code 10001, the
     * caller gets result code 10001 once registration succeeds.
     */
    public static void startForResult(Activity context) {
        Intent intent = new Intent(context, JapanRegisterActivity.class);
        context.startActivityForResult(intent,10001);
    }

    /**
     * Sets type 1, so a successful registration is followed by an automatic login instead of
     * returning a result.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, JapanRegisterActivity.class);
        intent.putExtra("type",1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_japan_register);
        setTitleVisible(false);
        setTransparentStatusBar(true);
        // Read before initViews, so the value is set before any click can lead to a success
        // callback.
        registerType = getIntent().getIntExtra("type",0);
        initViews();
    }

    private void initViews() {
        presenter = new AccountPresenter(this,this);

        password_display.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    password_view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password_view.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Forces a redraw so the new transformation method shows at once.
                password_view.postInvalidate();
                //切换后将EditText光标置于末尾
                Editable charSequence = password_view.getText();
                // The instanceof check guards Selection.setSelection, which needs Spannable text.
                if (charSequence instanceof Spannable) {
                    Selection.setSelection(charSequence, charSequence.length());
                }
            }
        });
        // Waits 100 ms so that img_bg and edit_layout have been laid out. Run directly in
        // onCreate, getHeight would still return 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int img_bg_height = img_bg.getHeight();
                // The space below the image plus 20 dp. For example, a 1920 px screen, a 600 px
                // image and 60 px for 20 dp give 1920 - 600 + 60 = 1380 px.
                int need_height = CommonUtils.getScreenSize(JapanRegisterActivity.this)[1] - img_bg_height + CommonUtils.dp2px(JapanRegisterActivity.this,20.0F);
                int layout_height = edit_layout.getHeight();
                // The containers are resized only when the form is shorter than that space;
                // otherwise the layout keeps its own heights.
                if (need_height > layout_height) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) context_layou.getLayoutParams();
                    params.height = need_height;
                    context_layou.setLayoutParams(params);

                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) dis_view.getLayoutParams();
                    // The filler takes the leftover height minus the same 20 dp. With need_height
                    // 1380, layout_height 900 and 60 px, dis_view becomes 1380 - 900 - 60 = 420
                    // px.
                    params1.height = need_height - layout_height - CommonUtils.dp2px(JapanRegisterActivity.this,20.0F);
                    dis_view.setLayoutParams(params1);
                }
            }
        },100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer update send_code once the activity is destroyed.
        countDownTimer.cancel();
    }

    /**
     * Wired by JapanRegisterActivity_ViewBinding, which routes all four clicks here through
     * debouncing listeners.
     */
    @OnClick({R.id.send_code,R.id.submit_view,R.id.img_bg,R.id.break_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_bg:
                // Tapping the background image hides the soft keyboard, passing a 300 ms argument.
                CommonUtils.hideKeyboard(this,300L);
                break;
            case R.id.send_code:
                if (TextUtils.isEmpty(phone_view.getText().toString())) {
                    YoYo.with(Techniques.Shake).playOn(phone_view);
                    ToastUtils.show(getString(R.string.description_151));
                } else {
                    // A non-empty number that fails CommonUtils.isPhoneNumber returns before the
                    // timer starts, so the button stays enabled.
                    if (!CommonUtils.isPhoneNumber(phone_view.getText().toString())) {
                        ToastUtils.show(getString(R.string.description_163));
                        return;
                    }
                    presenter.sendCode(phone_view.getText().toString());
                    // The timer starts and the button is disabled as soon as the request is
                    // issued, without waiting for a reply. onFinish re-enables the button after 60
                    // s.
                    countDownTimer.start();
                    send_code.setEnabled(false);
                }
                break;
            case R.id.submit_view:
                // Fields are checked in the order phone, password, code, and only the first empty
                // one is shaken and reported. The invitation code is never checked and may be sent
                // empty.
                if (TextUtils.isEmpty(phone_view.getText().toString())) {
                    YoYo.with(Techniques.Shake).playOn(phone_view);
                    ToastUtils.show(getString(R.string.description_151));
                } else if (TextUtils.isEmpty(password_view.getText().toString())) {
                    YoYo.with(Techniques.Shake).playOn(password_view);
                    ToastUtils.show(getString(R.string.description_152));
                } else if (TextUtils.isEmpty(phone_code_view.getText().toString())) {
                    YoYo.with(Techniques.Shake).playOn(phone_code_view);
                    ToastUtils.show(getString(R.string.description_148));
                } else {
                    if (!CommonUtils.isPhoneNumber(phone_view.getText().toString())) {
                        ToastUtils.show(getString(R.string.description_163));
                        return;
                    }
                    presenter.register(phone_view.getText().toString(),password_view.getText().toString(),phone_code_view.getText().toString(),yaoqing_code_view.getText().toString());
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("af_description", "注册注册按钮_点击");
                    // Both analytics events fire when the register request is made, before any
                    // success callback.
                    AppsFlyerLib.getInstance().trackEvent(ActivityRegistry.getContext(), "af_complete_registration", eventValue);

                    Bundle bundle = new Bundle();
                    bundle.putString("description","注册页注册按钮点击");
                    FirebaseAnalytics.getInstance(this).logEvent("sign_up_button_click",bundle);
                }
                break;
            case R.id.break_view:
                finish();
                break;
        }
    }
    /**
     * 60 000 ms in total; with the 1000 ms interval below, the label updates about once per
     * second.
     */
    private static final long COUNTDOWN_MILLIS = 60 * 1000;

    /**
     * Initialized as a field, so it already exists when onDestroy cancels it. Each send-code click
     * calls start again on this same instance.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; for example, 59 500 ms displays "59s".
            send_code.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            send_code.setText(R.string.description_153);
            send_code.setEnabled(true);
            // Writes 0 under "currCountDownTime" once the full countdown completes.
            CacheUtils.PreferenceStore.putLong("currCountDownTime", (long) 0);
        }
    };

    @Override
    public void onRegisterSuccess() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_description", "注册成功");
        AppsFlyerLib.getInstance().trackEvent(ActivityRegistry.getContext(), "af_login", eventValue);
        // Type 0 saves the phone under "phone_memory", returns result 10001 to the launcher and
        // closes. Any other type logs in with the entered credentials, and the answer arrives in
        // onLoginSuccess.
        if (registerType == 0) {
            CacheUtils.PreferenceStore.putString("phone_memory", phone_view.getText().toString());
            setResult(10001);
            finish();
        } else {
            presenter.login(phone_view.getText().toString(),password_view.getText().toString());
        }
    }

    @Override
    public void onLoginSuccess(JSONObject data) {
        // Stores an empty userId before EventTracker.Analytics.onLogin receives the login data. It
        // then keeps the phone, stores an empty password_num and finishes without setting a
        // result.
        CacheUtils.PreferenceStore.putString("userId","");
        EventTracker.Analytics.onLogin(data);
        CacheUtils.PreferenceStore.putString("phone_memory", phone_view.getText().toString());
        CacheUtils.PreferenceStore.putString("password_num", "");
        ToastUtils.show(R.string.description_233);
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_description", "正式账号登陆");
        AppsFlyerLib.getInstance().trackEvent(this, "af_login", eventValue);
        finish();
    }

    /**
     * Left empty, so nothing visible changes while presenter requests run.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }
}
