/*
 * Shows a paged message list. onCreate shows a loading dialog and asks the AccountManager
 * presenter for page 1, and the presenter answers through onDataLoaded. onDataLoaded appends the
 * results to the shared messages array and hands that array to the adapter. Pull-to-refresh resets
 * the page to 1 and clears messages before reloading, while load-more advances the page first.
 * Tapping a row marks it read locally and opens MessageDetailActivity with that row's JSON.
 */
package com.obvevo.vpn.module.message.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.dialog.LoadingDialog;
import com.obvevo.vpn.mvp.message.adapter.MessageAdapter;
import com.obvevo.vpn.mvp.message.contract.MessageListView;
import com.obvevo.vpn.mvp.message.presenter.AccountManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 消息中心界面
 */
public class MessageActivity extends BaseActivity implements MessageListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.empty_view)
    View empty_view;

    MessageAdapter adapter;
    AccountManager presenter;

    /**
     * Holds every page loaded so far, in display order. Click positions index straight into it, so
     * it must match what the adapter shows.
     */
    JSONArray messages = new JSONArray();

    /**
     * The page number is 1-based. pageSize also decides when load-more is switched off in
     * onDataLoaded.
     */
    private int page = 1;
    private int pageSize = 10;

    private void initViews() {
        adapter = new MessageAdapter(this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject o = messages.getJSONObject(position);
                // The row is marked read only in the local copy, and the data is reapplied so the
                // row redraws. The JSON passed to the detail screen therefore carries isRead "1".
                o.put("isRead","1");
                adapter.setData(messages);
                MessageDetailActivity.start(MessageActivity.this,o.toJSONString());

                Bundle bundle = new Bundle();
                bundle.putString("description", "message各条消息的点击");
                FirebaseAnalytics.getInstance(MessageActivity.this).logEvent("message_1_click", bundle);
            }
        });

        // load more
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is incremented before the request, so after page 1 the call asks for
                // page 2.
                page++;
                presenter.loadMessages(page,pageSize);
            }
        });
        // refresh
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // The list is cleared before the request so that the append in onDataLoaded starts
                // from empty and does not duplicate rows.
                messages.clear();
                // Load-more is turned back on because an earlier short page may have disabled it.
                refreshlayout.setEnableLoadMore(true);
                presenter.loadMessages(page,pageSize);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        presenter = new AccountManager(this,this);
        setTitle(R.string.description_206);
        initViews();

        LoadingDialog.show(this);
        presenter.loadMessages(page,pageSize);
    }

    @Override
    public void onDataLoaded(JSONArray data) {
        // Results are appended, not replaced. Replacement on refresh relies on the clear in the
        // refresh listener.
        messages.addAll(data);
        adapter.setData(messages);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than pageSize is treated as the last one. With pageSize 10, a page of 7
        // disables load-more, while exactly 10 leaves it on, so a further request may return
        // nothing.
        refreshLayout.setEnableLoadMore(data.size() >= pageSize);

        // The empty view depends on the total accumulated count, not on the size of this page.
        empty_view.setVisibility(messages.size() > 0 ? View.GONE : View.VISIBLE);

    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity,MessageActivity.class);
        activity.startActivity(intent);
    }
}
