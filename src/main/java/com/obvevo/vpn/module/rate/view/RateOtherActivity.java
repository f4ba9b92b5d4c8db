/*
 * Takes a written comment for the rating type passed in the "type", "typeName" and "id" extras.
 * Submit checks the validated input with CommonUtils.isValid, shows a toast if it fails, and
 * otherwise sends the type, message and validated input through RatePresenter. A successful submit
 * opens ReteSuccessActivity and finishes. Tapping the background hides the keyboard, and close
 * flashes before finishing.
 */
package com.obvevo.vpn.module.rate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.common.util.CommonUtils;
import com.obvevo.vpn.common.util.ToastUtils;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.databinding.ActivityRateOtherBinding;
import com.obvevo.vpn.feature.rate.presenter.RatePresenter;
import com.obvevo.vpn.feature.rate.view.RateView;

public class RateOtherActivity extends BaseActivity implements RateView, View.OnClickListener {

    public static void start(Context context, String type, String typeName, String id) {
        Intent intent = new Intent(context, RateOtherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("typeName", typeName);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    ActivityRateOtherBinding binding;

    /**
     * These start as empty strings, but initViews overwrites them with getStringExtra, which
     * returns null for any missing extra.
     */
    private String rateType = "";
    private String typeName = "";
    private String rateId = "";


    RatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_rate_other, null, false);
        presenter = new RatePresenter(this, this);
        setContentAddView(binding.getRoot());
        setTitleVisible(false);
        initViews();
        // Close, submit and background taps all go to onClick, which tells them apart by view id.
        binding.closeView.setOnClickListener(this);
        binding.submitView.setOnClickListener(this);
        binding.backgroundView.setOnClickListener(this);
    }

    private void initViews() {
        rateType = getIntent().getStringExtra("type");
        typeName = getIntent().getStringExtra("typeName");
        rateId = getIntent().getStringExtra("id");
    }

    /**
     * This screen never asks the presenter for types, so this RateView callback does nothing.
     */
    @Override
    public void showTypes(JSONArray types) {

    }

    @Override
    public void onRateSuccess() {
        ReteSuccessActivity.start(RateOtherActivity.this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.closeView.getId()) {
            YoYo.with(Techniques.Flash).playOn(binding.closeView);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);

        } else if (v.getId() == binding.submitView.getId()) {
            // The validated input must pass CommonUtils.isValid before anything is sent. The
            // message field is not checked.
            if (!CommonUtils.isValid(binding.validatedInput.getText().toString())) {
                ToastUtils.show(R.string.description_201);
                return;
            } else {
                presenter.submitRate(rateType, typeName, rateId, binding.messageInput.getText().toString(), binding.validatedInput.getText().toString());
            }
        } else if (v.getId() == binding.backgroundView.getId()) {
            // Tapping the background hides the soft keyboard, with 300 passed through to
            // CommonUtils.hideSoftInput.
            CommonUtils.hideSoftInput(this, 300);
        }
    }
}
