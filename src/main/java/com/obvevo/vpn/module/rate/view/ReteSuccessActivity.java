/*
 * Shows the thank-you screen after a rating is sent, with the base title hidden. The close button
 * finishes it.
 */
package com.obvevo.vpn.module.rate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.databinding.ActivityReteSuccessBinding;

public class ReteSuccessActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, ReteSuccessActivity.class);
        context.startActivity(intent);
    }

    ActivityReteSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_rete_success, null, false);
        // The layout is inflated through data binding and added with setContentAddView, like the
        // other rating screens.
        setContentAddView(binding.getRoot());
        setTitleVisible(false);
        binding.closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Close is the only view this screen listens to, and it finishes at once with no
        // animation.
        if (v.getId() == binding.closeView.getId()) {
            finish();
        }
    }
}
