/*
 * Entry screen that offers phone login or phone registration. onItemClick, wired up by the binding
 * class, opens LoginActivity or RegisterActivity. The back view flashes and then closes the screen
 * after 300 ms. Only back_view and phone_login have fields, and phone_register is handled by its
 * id alone.
 */
package com.obvevo.vpn.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;

public class LoginSelectActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageView back_view;

    @BindView(R.id.phone_login)
    TextView phone_login;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select);
        setTitleVisible(false);
    }

    @OnClick({R.id.back_view,R.id.phone_register,R.id.phone_login})
    public void onItemClick(View view){
        switch (view.getId()){
            case R.id.back_view:
                YoYo.with(Techniques.Flash).playOn(back_view);
                // The flash starts first, and finish is posted 300 ms later on this thread's
                // Handler so the animation is visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                break;
            case R.id.phone_login:
                // This screen is not finished, so going back from the login or register screen
                // returns here.
                startActivity(new Intent(LoginSelectActivity.this,LoginActivity.class));
                break;
            case R.id.phone_register:
                startActivity(new Intent(LoginSelectActivity.this,RegisterActivity.class));
                break;
        }
    }

}
