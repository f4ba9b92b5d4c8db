/*
 * Settings screen with four menu entries, each tap opening a different screen. onCreate only sets
 * the layout and title. The generated binding attaches the click listeners and sends every tap to
 * onViewClick, which switches on the view id. Language and enter-codes taps also send an AppsFlyer
 * event, about-us and enter-codes taps log a Firebase Analytics event, and feedback logs nothing.
 */
package com.obvevo.vpn.module.vpnsettings.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.module.aboutus.view.AboutusActivity;
import com.obvevo.vpn.module.feedback.view.FeedbackActivity;
import com.obvevo.vpn.module.language.LanguageActivity;
import com.obvevo.vpn.module.share.view.EnterCodeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class SettingsJapanActivity extends BaseActivity {
    private static final String TAG = SettingsJapanActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_japan);
        setTitleText(getString(R.string.description_133));
    }

    /**
     * The binding adds listeners only to the ids listed here, so a new menu entry needs its id
     * both here and as a case below.
     */
    @OnClick({R.id.about_us_view,R.id.enter_codes,R.id.feedback_menu,R.id.language_menu})
    public void onViewClick(View view) {
        // An id with no matching case falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.language_menu:
                //切换语言
                startActivity(new Intent(this, LanguageActivity.class));
                //切换语言入口
                Map<String, Object> eventValue = new HashMap<>();
                // The event name goes to trackEvent, and the map carries only a readable
                // description under af_description.
                eventValue.put("af_description", "Language_点击");
                AppsFlyerLib.getInstance().trackEvent(this,"af_main_language", eventValue);
                break;
            case R.id.feedback_menu:
                //反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.about_us_view:
                //关于我们
                AboutusActivity.start(this);
                //fb   关于我们点击
                Bundle default_about = new Bundle();
                default_about.putString("description","about us点击");
                // The Bundle supplies the event parameters; the event name is the first argument.
                FirebaseAnalytics.getInstance(this).logEvent("about_us_click",default_about);

                break;
            case R.id.enter_codes:
                //兑换码入口
                EnterCodeActivity.start(this);
                //兑换码入口点击
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("af_description", "Enter Codes入口_点击");
                // This entry reports to both analytics services, each under its own event name.
                AppsFlyerLib.getInstance().trackEvent(this,"af_main_inviteCode", eventValues);
                //fb   兑换码
                Bundle default_invite = new Bundle();
                default_invite.putString("description","enter codes点击");
                FirebaseAnalytics.getInstance(this).logEvent("enter_codes_click",default_invite);
                break;
        }
    }
}
