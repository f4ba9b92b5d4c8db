/*
 * Builds the settings list from two parallel string arrays, one of labels and one of ids, and
 * handles row taps by switching on the id. The taps open the about screen, clear the cache after a
 * confirm dialog, or open the terms or privacy page in WebviewActivity. Each of these actions is
 * reported through userActionRecord. After the cache is cleared, the adapter is refreshed so
 * SettingAdapter re-reads the cache size and redraws the cache row.
 */
package com.obvevo.vpn.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivitySettingsJapanBinding;
import com.obvevo.vpn.dialog.CancelConfirmDialog;
import com.obvevo.vpn.menu.adapter.SettingAdapter;
import com.obvevo.vpn.menu.bean.SettingBean;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.webview.WebviewActivity;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.DataCleanManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  设置_日语
 */
public class SettingsJapanActivity extends BaseActivity{

    private ActivitySettingsJapanBinding dataBinding;

    private SettingAdapter settingAdapter;

    @Override
    protected View getLayoutView() {
        dataBinding = ActivitySettingsJapanBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getString(R.string.settings));
        dataBinding.rcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        settingAdapter = new SettingAdapter();
        // Labels and ids are paired by index. If the id array is shorter than the label array, the
        // loop throws ArrayIndexOutOfBoundsException; extra ids are ignored.
        String[] list = getResources().getStringArray(R.array.set_txt_array);
        String[] ids = getResources().getStringArray(R.array.set_txt_id_array);
        List<SettingBean> datas = new ArrayList<>();
        for (int i = 0, length = list.length; i < length; i++){
            String text = list[i];
            String id = ids[i];
            SettingBean bean = new SettingBean(text, id);
            datas.add(bean);
        }
        settingAdapter.addData(datas);

        dataBinding.rcyView.setAdapter(settingAdapter);

        settingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                SettingBean bean = (SettingBean) baseQuickAdapter.getItem(position);
                String id = bean.getId();
                // An id that matches no case does nothing. A null id would throw a
                // NullPointerException, since switch on a String dereferences it.
                switch (id){
                    // 关于我们
                    case "aboutUs":
                        AboutusActivity.luanchActivity(SettingsJapanActivity.this);
                        userActionRecord("菜单_设置_关于我们");
                        break;

                    // 清除缓存
                    case "clearCache":
                        // With an empty cache no dialog opens and the tap does nothing. This
                        // matches SettingAdapter hiding the arrow on that row.
                        if(DataCleanManager.getCacheSizeInt(SettingsJapanActivity.this) > 0){
                            CancelConfirmDialog dialog = new CancelConfirmDialog(SettingsJapanActivity.this);
                            dialog.setOnCallbackListener(new CancelConfirmDialog.OnCallbackListener() {
                                @Override
                                public void onConfirmCallback() {
                                    DataCleanManager.clearIntExtCache(SettingsJapanActivity.this);
                                    // Rebinding makes SettingAdapter see a size of zero, so it
                                    // hides the size label and the arrow.
                                    settingAdapter.notifyDataSetChanged();
                                    userActionRecord("菜单_设置_清除缓存");
                                }

                                @Override
                                public void onCancelCallback() {
                                }
                            });
                            dialog.show();
                            dialog.showTitle(false);
                            dialog.setContent(getResources().getString(R.string.txt_clear_cache_tips));
                            dialog.setLeftText(getResources().getString(R.string.btn_ok));
                            dialog.setRightText(getResources().getString(R.string.btn_cancel));

                        }

                        break;

                    // 用户协议
                    case "termsofService":
                        // The terms and privacy rows differ only in the page URL passed to
                        // WebviewActivity and in the event tag.
                        WebviewActivity.luanchActivity(SettingsJapanActivity.this, "https://static.service.example/RenewalService.html");
                        userActionRecord("菜单_设置_用户协议");
                        break;

                    // 隐私条款
                    case "privacyPolicy":
                        WebviewActivity.luanchActivity(SettingsJapanActivity.this, "https://static.service.example/privacy.html");
                        userActionRecord("菜单_设置_隐私条款");
                        break;
                }
            }
        });
    }

    /**
     * Sends an event tag through UserVm. The result is observed but ignored, so failures are
     * silent. The fixed key reuses one UserVm per activity.
     */
    private void userActionRecord(String eventTag){
        UserVm userVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UserVm.class.getSimpleName(), UserVm.class);
        userVm.userActionRecord(eventTag).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
            }
        });
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    /**
     * Needs no extras; the list comes entirely from resources.
     */
    public static void luanchActivity(Activity act){
        Intent intent = new Intent(act, SettingsJapanActivity.class);
        act.startActivity(intent);
    }
}
