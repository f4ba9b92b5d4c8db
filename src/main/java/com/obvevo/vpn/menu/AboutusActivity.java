/*
 * Shows the app name and version and offers three actions: copying a fixed support address to the
 * clipboard, checking for a newer version, and opening a fixed web link. Taps reach onClick, which
 * dispatches by view id. The update path asks MenuVm for version info through LiveData and hands
 * any found update to UpdateAppDialog. Each action also sends an action code to UserVm, whose
 * reply is observed but not used, and a permission result with request code 1 runs the update
 * check again.
 */
package com.obvevo.vpn.menu;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityAboutusBinding;
import com.obvevo.vpn.dialog.UpdateAppDialog;
import com.obvevo.vpn.menu.bean.UpdateAppInfoBean;
import com.obvevo.vpn.menu.bean.UpdateAppInfoResult;
import com.obvevo.vpn.menu.vm.MenuVm;
import com.obvevo.vpn.user.vm.UserVm;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.AppUtil;
import com.yx.librarybase.utils.ToastUtil;

/**
 * 说明:关于我们
 */
public class AboutusActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in getLayoutView; initView reads its views, so getLayoutView has to run first.
     */
    private ActivityAboutusBinding dataBinding;

    /**
     * 启动该activity
     *
     * @param activity
     */
    public static void luanchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutusActivity.class));
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityAboutusBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.description_135));
        String appName = AppUtil.getAppName(this);
        dataBinding.tvAppName.setText(appName);
        String appVersionName = AppUtil.getAppVersionName(this);
        dataBinding.versionView.setText(appVersionName);
        // All three clickable views share this activity as listener and onClick tells them apart
        // by id, so a new clickable view needs both a listener here and a branch there.
        dataBinding.lianxiView.setOnClickListener(this);
        dataBinding.updataLayout.setOnClickListener(this);
        dataBinding.jumpTelegram.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //复制邮箱
        if (v.getId() == R.id.lianxi_view) {
            // The address goes in as plain text with the label "text" and replaces the current
            // primary clip; the toast confirms the copy.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", "support@mail.example");
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast(getResources().getString(R.string.txt_copy_successfully));
            userActionRecord("关于我们_复制邮箱");
        } else if (v.getId() == R.id.updata_layout) {//版本更新
            // The update check is only started here; the action record is sent right after,
            // without waiting for the check's reply.
            checkUpdateApp();
            userActionRecord("关于我们_版本更新");
        } else if (v.getId() == R.id.jump_telegram) {
            // An implicit VIEW intent with the fixed link as data lets the system choose which app
            // handles it.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://t.me/ExampleSupportChannel"));
            startActivity(intent);

            Bundle bundle = new Bundle();
            bundle.putString("description", "telegram group点击");
            userActionRecord("关于我们_Telegram");
        }
    }

    /**
     * 检查版本更新
     */
    private void checkUpdateApp() {
        // NewInstanceFactory builds MenuVm through its no-argument constructor, and the key
        // "MenuVm" makes repeated calls in this activity get the same instance from its
        // ViewModelStore.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        MenuVm menuVm = viewModelProvider.get("MenuVm", MenuVm.class);
        String versionName = AppUtil.getAppVersionName(this);
        // The observer is bound to this activity's lifecycle, so replies arrive only while it is
        // started, and the observer is removed on destroy.
        menuVm.updateVersionApp(versionName).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A String reply is shown as a toast; any other reply is cast to
                // UpdateAppInfoResult, and a null message info there means no dialog, only the
                // fixed "latest version" toast.
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    UpdateAppInfoResult updateAppInfoResult = (UpdateAppInfoResult) o;
                    UpdateAppInfoBean updateAppInfo = updateAppInfoResult.getMessageInfo();
                    if (updateAppInfo != null) {
                        // editionFlag is passed on as the dialog's setCanClose value.
                        boolean editionFlag = updateAppInfoResult.isEditionFlag();
                        showAppDialog(updateAppInfo, editionFlag);
                    } else {
                        ToastUtil.showToast("Already the latest version");
                    }
                }
            }
        });
    }

    /**
     * 自定义显示dialog
     *
     * @param editionFlag
     */
    private void showAppDialog(UpdateAppInfoBean updateAppInfo, boolean editionFlag) {
        // The dialog shows the installed version name rather than one from updateAppInfo; only the
        // detail text and URL come from the bean.
        String versionName = AppUtil.getAppVersionName(this);
        new UpdateAppDialog.Builder(this)
                .setVersion(versionName)
                .setContent(updateAppInfo.getDetail())
                .setCanClose(editionFlag)
                .setUrl(updateAppInfo.getUrl())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }


    /**
     * Sends the action code through UserVm; the observer does nothing with the reply.
     */
    private void userActionRecord(String actionCode) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        UserVm userVm = viewModelProvider.get("UserVm", UserVm.class);
        userVm.userActionRecord(actionCode).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the only code handled; its result reruns checkUpdateApp whatever
        // grantResults holds.
        if (requestCode == 1) {
            checkUpdateApp();
        }
    }
}
