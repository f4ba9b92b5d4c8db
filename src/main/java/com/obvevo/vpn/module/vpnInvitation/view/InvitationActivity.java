/*
 * Shows a paged list of invitation records inside a pull-to-refresh scroll view. Every page the
 * presenter returns is appended to one shared array, and that whole array is handed to the
 * adapter. The first page is requested at startup behind a loading dialog. Pulling from the start
 * clears the list and reloads page 1, while pulling from the end requests the page after the rows
 * already held. The presenter answers through showInvitations with the page rows, or through
 * stopRefresh to just end the refresh animation.
 */
package com.obvevo.vpn.module.vpnInvitation.view;

import android.os.Bundle;
import android.widget.ScrollView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.AdaptiveListView;
import com.obvevo.vpn.controller.view.loading.LoadingDialog;
import com.obvevo.vpn.controller.view.pulltorefresh.library.PullToRefreshBase;
import com.obvevo.vpn.controller.view.pulltorefresh.library.PullToRefreshScrollView;
import com.obvevo.vpn.util.common.ToastUtils;
import com.obvevo.vpn.mvp.invitation.adapter.InvitationAdapter;
import com.obvevo.vpn.mvp.invitation.contract.InvitationContract;
import com.obvevo.vpn.mvp.invitation.presenter.InvitationPresenter;

public class InvitationActivity extends BaseActivity implements InvitationContract {

    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView mScrollView;

    @BindView(R.id.list_view)
    AdaptiveListView mListView;

    private InvitationPresenter presenter;
    private InvitationAdapter adapter;
    /**
     * Accumulates every page loaded so far. It is emptied only by a pull from the start, so its
     * size decides the next page number.
     */
    private JSONArray invitations = new JSONArray();
    private int pageNum=1;
    private int pageSize=20;

    private void initViews() {
        presenter = new InvitationPresenter(this, this);
        adapter = new InvitationAdapter(this);
        mListView.setAdapter(adapter);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (mScrollView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    pageNum=1;
                    invitations.clear();
                    // A short page may have limited the view to pulling from the start, so a fresh
                    // reload turns pulling from the end back on.
                    mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                    presenter.loadInvitations(pageNum,pageSize);
                } else {
                    // The page after the rows held, so a failed load is asked for again.
                    pageNum=invitations.size()/pageSize+1;
                    // With 40 rows held and a pageSize of 20, this asks for page 3.
                    presenter.loadInvitations(pageNum,pageSize);
                }
            }
        });
        LoadingDialog.show(this);
        presenter.loadInvitations(pageNum,pageSize);
    }

    @Override
    public void showInvitations(JSONArray array) {
       invitations.addAll(array);
       mScrollView.onRefreshComplete();
       // More than one page is held and the newest page came back short, so loading from the end
       // is switched off and a toast is shown. For example, 25 rows held after a page of 5.
       if(invitations.size()>pageSize && array.size()<pageSize){
           mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
           ToastUtils.show("没有更多数据加载了～");
       }else if(invitations.size()>0 && array.size()<pageSize){
           mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
       }
       adapter.setData(invitations);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        setTitleText("我的邀请");
        setTitleDec("仅显示近期邀请记录");
        // Runs after the layout is set, because it uses the bound list and scroll views.
        initViews();
    }

    @Override
    public void stopRefresh() {
        // Ends the refresh animation without touching the held rows or the mode.
        mScrollView.onRefreshComplete();
    }
}
