/*
 * Lets the user type an invite code and submit it. onCreate inflates the layout through data
 * binding and creates an EnterCodePresenter with this activity as both arguments. initViews then
 * focuses the input, opens the keyboard and routes all three buttons to one onClick. A submit
 * hands the text to the presenter and logs analytics. onInviteCodeSubmitted, the EnterCodeView
 * callback, logs again and closes the screen.
 */
package com.obvevo.vpn.module.share.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.databinding.EnterCodeBinding;
import com.obvevo.vpn.feature.EventTracker;
import com.obvevo.vpn.feature.share.contract.EnterCodeView;
import com.obvevo.vpn.feature.share.presenter.EnterCodePresenter;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class EnterCodeActivity extends BaseActivity implements EnterCodeView, View.OnClickListener {
    /**
     * Records the submit in two analytics channels and closes the screen. finish() only schedules
     * the close, so the AppsFlyer call after it still runs with this activity as its context.
     */
    @Override
    public void onInviteCodeSubmitted() {
        EventTracker.Analytics.trackInviteSubmit();
        finish();
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_description", "submit_点击");
        AppsFlyerLib.getInstance().trackEvent(this, "af_inviteCode_submit", eventValues);
    }


    //region Variables bindings ----------------------
    EnterCodeBinding binding;
    /**
     * Null until onCreate builds it, after the binding, so onClick can use it from then on.
     */
    EnterCodePresenter presenter;
    //endregion


    //region Initial methods -------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent (null, false); the root is attached below through
        // setContentAddView.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_enter_code, null, false);
        presenter = new EnterCodePresenter(this, this);

        setContentAddView(binding.getRoot());
        setTitle(R.string.description_208);

        // Must come after the binding is set, because initViews dereferences binding on its first
        // line.
        initViews();
    }
    //endregion

    private void initViews() {
        // Making the input focusable in both modes lets requestFocus succeed, so the keyboard
        // opened next targets this field.
        binding.codeInput.setFocusable(true);
        binding.codeInput.setFocusableInTouchMode(true);
        binding.codeInput.requestFocus();
        CommonUtils.showKeyboard(binding.codeInput, this);
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps submit enabled only while the input has text. For example, typing "A"
                // enables it, and clearing to "" disables it again. This runs only after an edit,
                // so before the first edit the button keeps whatever state the layout gives it.
                binding.submitView.setEnabled(!TextUtils.isEmpty(binding.codeInput.getText().toString()));
            }
        });
        // All three views share this activity as listener; onClick tells them apart by id.
        binding.clearView.setOnClickListener(this);
        binding.blankView.setOnClickListener(this);
        binding.submitView.setOnClickListener(this);


    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EnterCodeActivity.class));
    }


    // region Clickers -----------------------------------

    @Override
    public void onClick(View view) {
        // Ids are read from the binding so the checks follow whatever ids the layout assigns.
        if (view.getId() == binding.clearView.getId()) {
            // Setting "" fires the TextWatcher above, which also disables submit.
            binding.codeInput.setText("");
        } else if (view.getId() == binding.submitView.getId()) {
            // Rechecked here because the watcher has not run before the first edit. An empty field
            // shows a toast and sends nothing to the presenter or analytics.
            if (TextUtils.isEmpty(binding.codeInput.getText().toString())) {
                ToastUtils.show(R.string.description_209);
            } else {
                // The text is passed untrimmed, and TextUtils.isEmpty is false for "  ", so
                // whitespace-only input still reaches the presenter.
                presenter.submitCode(binding.codeInput.getText().toString());
                EventTracker.Analytics.trackEvent("点击提交邀请码", "邀请码输入页面");
                Bundle bundle = new Bundle();
                bundle.putString("description", "enter codes页面提交按钮点击");
                FirebaseAnalytics.getInstance(this).logEvent("enter_codes_submit", bundle);
            }
        } else if (view.getId() == binding.blankView.getId()) {
            // A tap on the blank area only hides the keyboard; the text is kept.
            CommonUtils.hideKeyboard(this, 300L);
        }
    }
    //endregion
}
