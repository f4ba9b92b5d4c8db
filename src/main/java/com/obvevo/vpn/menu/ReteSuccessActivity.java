/*
 * Shows a completion screen without the toolbar; RateOtherActivity starts it after a successful
 * save. Its one action is the submit view, which closes the screen.
 */
package com.obvevo.vpn.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityReteSuccessBinding;
import com.yx.librarybase.activity.BaseActivity;

/**
 * 说明:评论完成
 */
public class ReteSuccessActivity extends BaseActivity implements View.OnClickListener {

    private ActivityReteSuccessBinding dataBinding;

    /**
     * 启动该activity
     */
    public static void luanchActivity(Context context) {
        // No extras are added; the screen shows only its fixed layout.
        Intent intent = new Intent(context, ReteSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityReteSuccessBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the submit view gets a listener. Its tap finishes this screen, and because
        // RateOtherActivity has already finished, Back does not lead to the form.
        dataBinding.submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_view) {
            finish();
        }
    }
}
