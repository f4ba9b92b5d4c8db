/*
 * Shows a fixed list of three placeholder rows under a red status bar with no toolbar, and it
 * fetches no data.
 */
package com.obvevo.vpn.line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityPointPackageBinding;
import com.obvevo.vpn.line.adapter.PointPackageAdapter;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.StatusBarUtil;

public class PointPackageActivity extends BaseActivity {
    private ActivityPointPackageBinding dataBinding;

    @Override
    protected boolean isShowToolbarView() {
        // With no toolbar, the status bar colour set in initView is the only header styling.
        return false;
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityPointPackageBinding.inflate(getLayoutInflater());

        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_FE4444));

        dataBinding.rcyView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        PointPackageAdapter pointPackageAdapter = new PointPackageAdapter();
        // Three copies of the same "item" string are added, so the rows do not depend on any
        // request.
        for (int i = 0; i < 3; i++) {
            pointPackageAdapter.addData("item");
        }

        dataBinding.rcyView.setAdapter(pointPackageAdapter);
    }

    /**
     * Needs an Activity, because no new-task flag is set on the intent.
     */
    public static void luanchActivity(Activity activity) {
        Intent intent = new Intent(activity, PointPackageActivity.class);
        activity.startActivity(intent);
    }
}
