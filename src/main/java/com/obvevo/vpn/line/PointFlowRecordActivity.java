/*
 * Shows the signed-in user's point flow records as a paged list that the user can pull to refresh
 * or scroll to load more. Both gestures go through pointFlow, which asks the view model for page
 * pageNo with 20 rows and appends what comes back. pageNo is the only paging state: refresh resets
 * it to 1 and clears the rows, and load-more steps it up before the request. A String result is
 * treated as an error message, and any other non-null result as a PointFlowResultBean.
 */
package com.obvevo.vpn.line;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityPointFlowRecordBinding;
import com.obvevo.vpn.line.adapter.PointFlowRecordAdapter;
import com.obvevo.vpn.line.bean.PointFlowBean;
import com.obvevo.vpn.line.bean.PointFlowResultBean;
import com.obvevo.vpn.line.vm.LineVm;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ToastUtil;

import java.util.List;

public class PointFlowRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private ActivityPointFlowRecordBinding dataBinding;
    private PointFlowRecordAdapter mPointFlowRecordAdapter;
    private int pageNo = 1;

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityPointFlowRecordBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setMainTitle(getResources().getString(R.string.title_integral_consumption_record));
        // The activity itself receives both the refresh and the load-more callbacks, so one fetch
        // path serves both gestures.
        dataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.rcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.mPointFlowRecordAdapter = new PointFlowRecordAdapter();
        dataBinding.rcyView.setAdapter(mPointFlowRecordAdapter);
        ClassicsHeader headView = findViewById(R.id.headView);
        headView.setEnableLastTime(false);
        // Starts the first load through onRefresh, the same path as a pull-down, so the list is
        // cleared and page 1 is requested.
        dataBinding.smartRefreshLayout.autoRefresh();
    }

    private void pointFlow() {
        // The keyed lookup returns the same view model for this activity each time and creates it
        // with NewInstanceFactory on first use.
        LineVm lineVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LineVm", LineVm.class);
        lineVm.pointFlow(this.pageNo, 20, -1).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Runs before the result is checked, so both spinners stop on errors and on null
                // results too.
                finishRefresh();
                if (object instanceof String) {
                    ToastUtil.showToast((String) object);
                    // A failed page is asked for again by the next load-more.
                    if (pageNo > 1) {
                        --pageNo;
                    }
                } else if (object != null) {
                    PointFlowResultBean pointFlowResultBean = (PointFlowResultBean) object;
                    List<PointFlowBean> flowLogs = pointFlowResultBean.getItems();
                    if (flowLogs != null && !flowLogs.isEmpty()) {
                        mPointFlowRecordAdapter.addData(flowLogs);
                    }
                    // The count covers every page appended since the last refresh. For example,
                    // with a total of 45, three pages give 20 + 20 + 5 = 45, so paging stops.
                    int count = mPointFlowRecordAdapter.getItemCount();
                    if (count >= pointFlowResultBean.getTotal()) {
                        dataBinding.smartRefreshLayout.setNoMoreData(true);
                    }

                    // The empty view shows only after a successful response that leaves zero rows.
                    dataBinding.tvEmptyView.setVisibility(count > 0? View.GONE: View.VISIBLE);
                }
            }
        });
    }

    /**
     * Both are stopped because the caller does not know which gesture started the request.
     */
    private void finishRefresh() {
        dataBinding.smartRefreshLayout.finishRefresh();
        dataBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stepped up before the request, so pointFlow asks for the next page.
        ++this.pageNo;
        pointFlow();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.pageNo = 1;
        // The list is cleared before page 1 is requested so that the first page is not appended
        // twice; the adapter is told, so the rows shown match the list.
        mPointFlowRecordAdapter.getData().clear();
        mPointFlowRecordAdapter.notifyDataSetChanged();
        pointFlow();
    }

    public static void luanchActivity(Context context) {
        Intent intent = new Intent(context, PointFlowRecordActivity.class);
        // NEW_TASK lets a non-Activity context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
