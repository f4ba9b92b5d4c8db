/*
 * Shows the user's recent orders as a paged list inside a pull-to-refresh scroll view, fetching
 * each page through OrderPresenter. initViews creates the presenter and adapter, wires the refresh
 * listener and requests page 1 behind a loading dialog. The presenter answers through
 * onOrdersLoaded, which appends the rows to the shared orders array, hands that array to the
 * adapter and limits the view to pull-down once a short page arrives. onRefreshDone only closes
 * the dialog and the refresh indicator and leaves the data alone.
 */
package com.obvevo.vpn.module.vpnorder.view;

import android.os.Bundle;
import android.widget.ScrollView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.AdaptiveListView;
import com.obvevo.vpn.controller.view.dialog.LoadingDialog;
import com.obvevo.vpn.controller.view.pulltorefresh.library.PullToRefreshBase;
import com.obvevo.vpn.controller.view.pulltorefresh.library.PullToRefreshScrollView;
import com.obvevo.vpn.util.helper.ToastUtils;
import com.obvevo.vpn.mvp.eventtracker.Analytics;
import com.obvevo.vpn.mvp.order.adapter.OrderAdapter;
import com.obvevo.vpn.mvp.order.view.OrderView;
import com.obvevo.vpn.mvp.order.presenter.OrderPresenter;

public class OrderActivity extends BaseActivity implements OrderView {

    private OrderPresenter    presenter;
    private OrderAdapter      adapter;

    @BindView(R.id.list_view)
    AdaptiveListView mListView;

    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView mScrollView;

    /**
     * Every row received so far, across all pages; the page number for pull-up is derived from its
     * size.
     */
    private JSONArray orders = new JSONArray();

    /**
     * 1-based page number. It is reset to 1 by a pull-down and set to the page after the rows
     * held before each pull-up request, so a failed page is asked for again.
     */
    private int page = 1;
    /**
     * Rows asked for per request, and also the threshold below which a page counts as the last
     * one.
     */
    private int pageSize = 20;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so this exit animation replaces the default one for this
        // transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void onRefreshDone() {
        LoadingDialog.dismiss();
        mScrollView.onRefreshComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setTitleText("我的订单");
        setTitleDec("仅显示近期订单");
        initViews();
    }

    private void initViews() {
        presenter = new OrderPresenter(this, this);
        adapter = new OrderAdapter(this);
        mListView.setAdapter(adapter);

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts over: the page is reset and the held rows are dropped before
                // the request, and BOTH turns pull-up back on in case an earlier short page had
                // switched it off.
                if (mScrollView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    orders.clear();
                    mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                    presenter.loadOrders(Analytics.getUserId(), page, pageSize);
                } else {
                    // Example: with 40 rows held, 40 / 20 + 1 = 3, so page 3 is requested.
                    page = orders.size() / pageSize + 1;
                    presenter.loadOrders(Analytics.getUserId(), page, pageSize);
                }
            }
        });

        // The dialog is shown only for this first load; onOrdersLoaded or onRefreshDone dismisses
        // it.
        LoadingDialog.show(this);
        presenter.loadOrders(Analytics.getUserId(), page, pageSize);
    }

    @Override
    public void onOrdersLoaded(JSONArray orders) {
        this.orders.addAll(orders);
        mScrollView.onRefreshComplete();
        // a short page means there is nothing more to load, so only pull-down stays enabled
        if (this.orders.size() > this.pageSize && orders.size() < this.pageSize) {
            mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ToastUtils.show("没有更多数据加载了～");
        } else if (this.orders.size() > 0 && orders.size() < this.pageSize) {
            mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        adapter.setData(this.orders);
        LoadingDialog.dismiss();
    }
}
