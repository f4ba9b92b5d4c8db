/*
 * Phone login screen, where onViewClick, wired up by the binding class, plays an animation for
 * each of five clickable views. The back view flashes and finishes the screen after a short delay.
 * The login button checks that the phone and code fields are not empty, stopping at the first
 * empty one, which it shakes while showing a toast.
 */
package com.obvevo.vpn.module.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.vpn.ActivityRegistry;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageView back_view;

    @BindView(R.id.code_login)
    TextView code_login;

    @BindView(R.id.password_view)
    TextView password_view;

    @BindView(R.id.phone_view)
    EditText phone_view;

    @BindView(R.id.code_view)
    EditText code_view;

    @BindView(R.id.send_code)
    TextView send_code;

    @BindView(R.id.login_bt)
    ImageView login_bt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The title bar is hidden for this screen.
        setTitleVisible(false);
    }

    @OnClick({R.id.back_view,R.id.code_login,R.id.password_view,R.id.send_code,R.id.login_bt})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.back_view:
                YoYo.with(Techniques.Flash).playOn(back_view);
                // A Handler made on the UI thread posts finish 300 ms later, so the flash plays
                // before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                break;
            case R.id.code_login:
                YoYo.with(Techniques.Pulse).playOn(code_login);
                break;
            case R.id.password_view:
                YoYo.with(Techniques.Pulse).playOn(password_view);
                break;
            case R.id.send_code:
                YoYo.with(Techniques.Pulse).playOn(send_code);
                break;
            case R.id.login_bt:
                YoYo.with(Techniques.Pulse).playOn(login_bt);
                // The phone field is checked first, so if both fields are empty only the phone
                // field shakes and one toast shows.
                if(TextUtils.isEmpty(phone_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(phone_view);
                    Toast.makeText(ActivityRegistry.getContext(),"请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when a phone number has been entered.
                if(TextUtils.isEmpty(code_view.getText().toString())){
                    YoYo.with(Techniques.Shake).playOn(code_view);
                    Toast.makeText(ActivityRegistry.getContext(),"请输入登录密码", Toast.LENGTH_SHORT).show();
                    return;
                }


                break;
        }
    }

}
