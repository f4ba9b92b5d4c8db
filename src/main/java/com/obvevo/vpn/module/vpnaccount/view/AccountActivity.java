/*
 * Shows the stored nickname and phone number and lets the user change the nickname through an
 * input dialog. Both values are read from PreferenceStore at startup. Confirming the dialog keeps
 * the new name in the nickName field and sends it to the presenter. When the presenter calls
 * updateName, that field is shown, so the label changes only after the presenter answers.
 */
package com.obvevo.vpn.module.vpnaccount.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.dialog.CancelConfirmInputDialog;
import com.obvevo.vpn.util.common.storage.PreferenceStore;
import com.obvevo.vpn.mvp.account.contract.AccountContract;
import com.obvevo.vpn.mvp.account.presenter.AccountPresenter;

public class AccountActivity extends BaseActivity implements AccountContract {

    private AccountPresenter presenter;
    /**
     * Holds the name last confirmed in the dialog. It starts empty, so updateName changes nothing
     * until a name has been confirmed.
     */
    private String nickName = "";
    @BindView(R.id.name_view)
    TextView name_view;
    @BindView(R.id.phone_view)
    TextView phone_view;

    @OnClick({R.id.change_name_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.change_name_view:
                CancelConfirmInputDialog dialog = CancelConfirmInputDialog.create(this);
                dialog.setManagerInfoHint("请输入新的昵称");
                dialog.setConfirmCopyText("确定");
                dialog.setCancelText("取消");
                dialog.setConfirmCopyColor(getResources().getColor(R.color.c_FF6465F6));
                dialog.setListener(new CancelConfirmInputDialog.CancelConfirmInputCallback() {
                    @Override
                    public void onConfirm(String name) {
                        // Stored before the presenter call so updateName can display it when the
                        // presenter answers.
                        nickName=name;
                        presenter.changeNickName(name);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
        }
    }

    private void initViews() {
        presenter = new AccountPresenter(this, this);
        // This local variable shadows the field, so the stored name is only displayed and never
        // copied into nickName.
        String nickName = PreferenceStore.getString("nickName", "");
        if (!TextUtils.isEmpty(nickName)) {
            name_view.setText(nickName);
        } else {
            // Placeholder shown when no nickname is stored.
            name_view.setText("昵称");
        }
        phone_view.setText(PreferenceStore.getString("phone", ""));
    }

    @Override
    public void updateName() {
        // The empty check keeps the current label if updateName arrives before any name was
        // confirmed.
        if (!TextUtils.isEmpty(nickName)) {
            name_view.setText(nickName);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        setTitleText("蓝鸟账号");
        setTitleDec("以下是你的蓝鸟账号信息");
        initViews();
    }

}
