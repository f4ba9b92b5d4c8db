/*
 * Screen where the user enters a superior's invite code and binds it. The bind request runs
 * through UserVm. On success, a second request fetches fresh user info, which is saved in
 * UserManager and announced with a UserInfoEvent before the screen closes. finish returns
 * RESULT_OK with an isBindEnterCode flag that tells the caller whether the bind completed.
 */
package com.obvevo.vpn.line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityEnterCodesBinding;
import com.obvevo.vpn.event.UserInfoEvent;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class EnterCodesActivity extends BaseActivity implements TextWatcher {


    /**
     *  输入码
     */

    private ActivityEnterCodesBinding dataBinding;

    /**
     * Set only after both the bind and the follow-up user-info fetch succeed; it is reported back
     * through finish.
     */
    private boolean isBindEnterCode;//是否成功绑定邀请码

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityEnterCodesBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.title_enter_codes));

        dataBinding.editCode.addTextChangedListener(this);
        Button btnOk = findViewById(R.id.btnOk);
        dataBinding.ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.editCode.setText("");
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindSuperior();
            }
        });
    }

    /**
     * Started for a result, so the caller can read isBindEnterCode from the returned Intent under
     * the given request code.
     */
    public static void luanchActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, EnterCodesActivity.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon shows only while there is text; ivClean setting empty text hides it
        // again.
        dataBinding.ivClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }


    private void bindSuperior() {
        String code = dataBinding.editCode.getText().toString();//上级的邀请码
        // An empty code is not passed to bindSuperior; a hint toast is shown instead.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getString(R.string.txt_enter_codes_hint));
            return;
        }
        // Hidden in the first callback below, whichever result type arrives.
        LoadingDialogUtil.showProgress(this);
        //绑定
        // A keyed instance in this activity's ViewModelStore, reused on repeated taps.
        UserVm mVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class);
        // A String result is an error message; any other value counts as a successful bind.
        mVm.bindSuperior(code).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LoadingDialogUtil.hideProgress();
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    //获取最新的数据
                    mVm.getUserInfo().observe(EnterCodesActivity.this, new Observer<Object>() {
                        @Override
                        public void onChanged(Object o) {
                            // Same convention: a String is an error. A null value is ignored,
                            // which leaves the screen open.
                            if (o instanceof String) {
                                ToastUtil.showToast((String) o);
                            } else if (o != null) {
                                //存入内存
                                UserEntity mModel = (UserEntity) o;
                                // Saved before the event is posted, so subscribers reading
                                // UserManager see the new data.
                                UserManager.getInstance().saveUserInfo(mModel);
                                isBindEnterCode = true;
                                //布置更新
                                EventBus.getDefault().post(new UserInfoEvent());
                                // Goes through the overridden finish, which returns
                                // isBindEnterCode as true.
                                finish();
                            }

                        }
                    });

                }
            }
        });
    }

    @Override
    public void finish() {
        // Runs whenever the activity finishes itself, so the caller gets RESULT_OK even without a
        // bind; only the isBindEnterCode extra tells the two cases apart.
        Intent intent = new Intent();
        intent.putExtra("isBindEnterCode", isBindEnterCode);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
