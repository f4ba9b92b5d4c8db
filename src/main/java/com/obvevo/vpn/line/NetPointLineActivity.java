/*
 * Line-selection screen that shows one tab per line package passed in the launch Intent, each tab
 * hosting a LineFragment inside a ViewPager2. It opens on the tab whose id matches the package
 * stored in UserManager. The toolbar shows the user's point count, refreshed whenever a
 * UserInfoEvent arrives on the main thread. On start it also fetches the package list through
 * LineVm and stores a non-empty result in PointsManager, without rebuilding the tabs. Toolbar,
 * help and tab taps are each logged through UserVm.
 */
package com.obvevo.vpn.line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityNetPointLineBinding;
import com.obvevo.vpn.event.UserInfoEvent;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.fragment.LineFragment;
import com.obvevo.vpn.line.vm.LineVm;
import com.obvevo.vpn.manager.ClickEventStatisticsManager;
import com.obvevo.vpn.manager.PointsManager;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.vm.UserVm;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yx.librarybase.activity.AppBarActivity;
import com.yx.librarybase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetPointLineActivity extends AppBarActivity {
    public static final String KEY_DATA_LIST = "dataList";
    public static final String KEY_SEL_LINE = "lineBean";
    public static final String KEY_LINE = "line";
    public static final String KEY_LINE_PACKAGE = "linePackage";

    private ActivityNetPointLineBinding dataBinding;


    @Override
    protected View getLayoutView() {
        dataBinding = ActivityNetPointLineBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setMainTitle(getResources().getString(R.string.title_select_location));

        UserEntity userInfo = UserManager.getInstance().getUserInfo();

        // Falls back to "0" when no user is stored, so the toolbar always has text.
        String pointNumber = userInfo != null ? userInfo.pointNumber : "0";

        toolbarView.setRightIcon(R.drawable.icon_home_point, pointNumber);
        toolbarView.setRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with request code 1000; the point count is refreshed by
                // onRefreshEvent rather than by a returned result.
                EarnPointsActivity.luanchActivity(NetPointLineActivity.this, 1000);
                userActionRecord("线路选择_积分点击");

            }
        });


        dataBinding.helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEventStatisticsManager.line_point_desc(NetPointLineActivity.this);
                PointsDescriptionActivity.luanchActivity(NetPointLineActivity.this);
                userActionRecord("线路选择_等级1到等级3描述");
            }
        });

        // Null when the caller gave no such extra; then no adapter or tabs are set up, but the
        // package list is still fetched below.
        final List<LinePackageBean> dataList = getIntent().getParcelableArrayListExtra(KEY_DATA_LIST);

        if (dataList != null) {
            LineTabAdapter mAdapter = new LineTabAdapter(this, dataList);
            dataBinding.viewPager.setAdapter(mAdapter);
            // With n packages, n pages on each side of the current one are retained, which covers
            // every page.
            dataBinding.viewPager.setOffscreenPageLimit(dataList.size());
            // Called after the adapter is set, so setCurrentItem has pages to select.
            setSelIndex(dataList);


            // Tab titles come from each package's name, matched by position to the same list the
            // adapter pages through.
            TabLayoutMediator mediator = new TabLayoutMediator(
                    dataBinding.tabLayout,
                    dataBinding.viewPager,
                    new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            LinePackageBean linePackageBean = dataList.get(position);
                            tab.setText(linePackageBean.getName());
                        }
                    }
            );
            mediator.attach();

            dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Logged on each selection change; reselecting the current tab does nothing.
                    userActionRecord("线路选择_线路等级切换");
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        getLinePackageList();

    }

    /**
     * 设置当前选中的对应的套餐位置
     */
    private void setSelIndex(List<LinePackageBean> dataList) {
        LinePackageBean mineLinePackage = UserManager.getInstance().getLinePackage();
        // With no list or no stored package, the pager keeps its default first page.
        if (dataList == null || dataList.isEmpty() || mineLinePackage == null) {
            return;
        }
        // Stays 0 when no id matches; for example, a stored id "b" against packages "a" and "c"
        // opens the first tab.
        int selPosition = 0;
        for (int i = 0, len = dataList.size(); i < len; i++) {
            LinePackageBean packageBean = dataList.get(i);
            // TextUtils.equals treats two null ids as equal, so a package with no id matches a
            // stored package with no id.
            if (TextUtils.equals(packageBean.getId(), mineLinePackage.getId())) {
                selPosition = i;
                break;
            }
        }
        dataBinding.viewPager.setCurrentItem(selPosition);
    }

    /**
     * 查询套餐
     */
    private void getLinePackageList() {
        String userId = UserManager.getInstance().getUserId();
        LineVm mVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LineVm", LineVm.class);
        mVm.getLinePackageList(userId).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A String is an error message shown as a toast; otherwise the value is cast to a
                // package list.
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    List<LinePackageBean> mList = (List<LinePackageBean>) o;
                    // Null or empty lists are not saved, so PointsManager keeps whatever it held
                    // before.
                    if (mList != null && !mList.isEmpty()) {
                        PointsManager.getInstance().saveLines(mList);
                    }
                }
            }
        });
    }


    /**
     * Takes an ArrayList because the extra is stored as a parcelable list and read back with
     * getParcelableArrayListExtra.
     */
    public static void luanchActivity(Activity activity, ArrayList<LinePackageBean> dataList, LineBean selLineBean, int requestCode) {
        Intent intent = new Intent(activity, NetPointLineActivity.class);
        intent.putParcelableArrayListExtra(KEY_DATA_LIST, dataList);
        intent.putExtra(KEY_SEL_LINE, selLineBean);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Delivered on the main thread because it updates the toolbar view; the event's own fields are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(UserInfoEvent mEvent) {
        //刷新积分数
        UserEntity userInfo = UserManager.getInstance().getUserInfo();

        String pointNumber = userInfo != null ? userInfo.pointNumber : "0";

        toolbarView.setRightIcon(R.drawable.icon_home_point, pointNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView, so events stop reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 用户记录当前行为
     */
    private void userActionRecord(String action) {
        UserVm mVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class);
        // Observing starts the request; the result is ignored, and the observer is removed with
        // this activity's lifecycle.
        mVm.userActionRecord(action).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {

            }
        });
    }

    /**
     * Builds one LineFragment per package on demand, from the same list that names the tabs.
     */
    class LineTabAdapter extends FragmentStateAdapter {
        private List<LinePackageBean> dataList;

        public LineTabAdapter(@NonNull FragmentActivity fragmentActivity, List<LinePackageBean> dataList) {
            super(fragmentActivity);
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return LineFragment.newFragment(dataList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataList != null ? dataList.size() : 0;
        }
    }
}
