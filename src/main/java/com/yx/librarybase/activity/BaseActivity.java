/*
 * Base screen class that builds each page's content, optionally inside a shared toolbar layout,
 * and ties it into app-wide services. onCreate registers with EventBus, sets the content view,
 * styles the status bar, calls the subclass's initView and records the activity in ActivityUtil;
 * onDestroy removes the record and the registration. While registered, a network response carrying
 * the 302 code opens a tips dialog, one at a time, whose login choice logs out and opens the login
 * screen. Font scale is held at 1 through getResources.
 */
package com.yx.librarybase.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.dialog.UserBeyondTipsDialog;
import com.obvevo.vpn.event.NetResponse;
import com.obvevo.vpn.event.UserInfoEvent;
import com.obvevo.vpn.login.LoginActivity;
import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.openmediation.sdk.OmAds;
import com.yx.librarybase.activity.network.IBaseConstant;
import com.yx.librarybase.utils.ActivityUtil;
import com.yx.librarybase.utils.StatusBarUtil;
import com.yx.librarybase.view.ToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有页面基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set only when isShowToolbarView returns true and otherwise stays null, which is why
     * setMainTitle and setRightText check it.
     */
    public ToolbarView toolbarView;

    /**
     * Non-null while a tips dialog is showing, so a second one is not stacked on top; either
     * dialog button resets it.
     */
    private UserBeyondTipsDialog mUserBeyondTipsDialog;

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if(isShowToolbarView()) {
            setContentView(R.layout.activity_appbar);
            FrameLayout contentView = findViewById(R.id.contentView);
            // The subclass's view goes into the contentView frame inside the toolbar layout
            // instead of filling the whole screen.
            contentView.addView(getLayoutView());
            toolbarView = findViewById(R.id.toolbarView);
            toolbarView.setLeftViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            setContentView(getLayoutView());
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        // Runs after the content view and toolbarView are set, so subclasses can find their views
        // and call setMainTitle from here.
        initView(savedInstanceState);
        ActivityUtil.pushActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppsFlyerLib.getInstance().start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.removeActivity(this);
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        OmAds.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OmAds.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetResponseEvent(NetResponse event){
        String responseBody = event.responseBody;
        if(!TextUtils.isEmpty(responseBody)){
            try {
                JSONObject object = new JSONObject(responseBody);
                // A body without a code field yields 0, which never matches; a body that is not
                // JSON throws and is only printed below.
                int code = object.optInt("code", 0);
                // Every registered activity receives the event, so each live one may show its own
                // dialog; the null check limits it to one per activity.
                if(code == IBaseConstant.NET_BEYOUND_CODE &&
                        !isFinishing() &&
                        mUserBeyondTipsDialog == null){
                    mUserBeyondTipsDialog = new UserBeyondTipsDialog(this);
                    mUserBeyondTipsDialog.show();
                    mUserBeyondTipsDialog.setOnTipsClickListener(new UserBeyondTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onLogInLocallyClick(Dialog dialog) {
                            // The logout request starts before the dialog closes and the login
                            // screen opens, and it finishes on its own inside logout.
                            logout();
                            mUserBeyondTipsDialog.dismiss();
                            mUserBeyondTipsDialog = null;
                            LoginActivity.luanchActivity(BaseActivity.this);
                        }

                        @Override
                        public void onCloseClick(Dialog dialog) {
                            // Clearing the field lets a later 302 response show the dialog again.
                            mUserBeyondTipsDialog = null;
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void logout(){
        LoadingDialogUtil.showProgress(BaseActivity.this);
        // The view model is kept in this activity's store under the key "LoginVm", so repeated
        // logouts reuse the same instance.
        LoginVm loginVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get("LoginVm", LoginVm.class);
        // The observer is bound to this activity's lifecycle; whatever value arrives hides the
        // progress dialog and broadcasts a UserInfoEvent.
        loginVm.logout().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LoadingDialogUtil.hideProgress();
                EventBus.getDefault().post(new UserInfoEvent());
            }
        });
    }

    /**
     * 禁止字体大小变换
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calls the override below, which resets the scale before the superclass handles the
        // change.
        if (newConfig.fontScale != 1)
            getResources();//调用这个方法使配置生效
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // For example, a system font scale of 1.3 is replaced by a default Configuration whose
        // fontScale is 1, so sp sizes render at normal size.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected abstract View getLayoutView();

    protected abstract boolean isShowToolbarView();

    protected abstract void initView(Bundle savedInstanceState);

    protected void setMainTitle(String title) {
        if(toolbarView != null) {
            toolbarView.setTitle(title);
        }
    }

    protected void setRightText(String title, View.OnClickListener listener) {
        if(toolbarView != null) {
            toolbarView.setRightText(title);
            toolbarView.setRightViewClickListener(listener);
        }
    }
}
