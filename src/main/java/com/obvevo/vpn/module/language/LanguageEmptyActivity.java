/*
 * LanguageActivity opens this screen after saving a language. It calls ActivityRegistry.finishAll,
 * then starts VpnJapanMainActivity with NEW_TASK and CLEAR_TOP, so the app continues from a fresh
 * main screen.
 */
package com.obvevo.vpn.module.language;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obvevo.vpn.ActivityRegistry;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.module.vpnhome.view.VpnJapanMainActivity;

public class LanguageEmptyActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With zero enter and exit animations, the hop through this screen does not show as a
        // transition.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_language_empty);
        ActivityRegistry.finishAll();
        Intent intent = new Intent(LanguageEmptyActivity.this, VpnJapanMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
