/*
 * Registration screen that only sets its layout and hides the title bar; LoginSelectActivity opens
 * it.
 */
package com.obvevo.vpn.module.login;

import android.os.Bundle;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitleVisible(false);
    }
}
