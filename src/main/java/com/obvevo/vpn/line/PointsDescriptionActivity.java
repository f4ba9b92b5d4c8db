/*
 * Shows the user's point balance, read from the cached user info, and adds a toolbar action that
 * opens PointFlowRecordActivity. Statistics events are sent when the screen starts, when it is
 * destroyed and when the record action is tapped. A tap also sends an action record through
 * UserVm, and its result is ignored.
 */
package com.obvevo.vpn.line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityPointsDescriptionBinding;
import com.obvevo.vpn.manager.ClickEventStatisticsManager;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.vm.UserVm;
import com.yx.librarybase.activity.BaseActivity;

public class PointsDescriptionActivity extends BaseActivity {
    private ActivityPointsDescriptionBinding dataBinding;

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityPointsDescriptionBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.title_points_description));
        // The right-hand toolbar text acts as the button that opens the record list.
        setRightText(getResources().getString(R.string.txt_record), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // statistics
                ClickEventStatisticsManager.point_desc_record(PointsDescriptionActivity.this);

                PointFlowRecordActivity.luanchActivity(PointsDescriptionActivity.this);
                // Sent after the record screen is launched; its outcome does not affect
                // navigation.
                userActionRecord("积分描述_流水记录");
            }
        });

        UserEntity userEntity = UserManager.getInstance().getUserInfo();
        // Shows "0" when no user info is cached.
        String points = userEntity != null? userEntity.pointNumber: "0";
        dataBinding.tvPointsCount.setText(points);
    }

    @Override
    protected void onStart() {
        // onStart runs each time the screen becomes visible again, so this event can fire several
        // times before the single close event in onDestroy.
        super.onStart();
        // statistics
        ClickEventStatisticsManager.point_desc_start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // statistics
        ClickEventStatisticsManager.point_desc_close(this);
    }

    public static void luanchActivity(Activity activity) {
        Intent intent = new Intent(activity, PointsDescriptionActivity.class);
        activity.startActivity(intent);
    }

    private void userActionRecord(String actionName) {
        // The keyed lookup reuses one UserVm for this activity across taps.
        UserVm userVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class);
        // The observer does nothing, so success or failure of the record is not shown to the user.
        userVm.userActionRecord(actionName).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {

            }
        });
    }
}
