/*
 * Shows system messages in a paged list with pull-to-refresh and load-more, and opens a message's
 * detail screen on tap. The refresh layout drives paging: onRefresh and onLoadMore change the
 * shared page counter, and both then call getMessageList. That method asks MenuVm for page and
 * pageSize and appends the reply to MessageAdapter. autoRefresh at the end of initView fires the
 * first onRefresh, so the adapter and the listener have to be set before it.
 */
package com.obvevo.vpn.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityMessageBinding;
import com.obvevo.vpn.menu.adapter.MessageAdapter;
import com.obvevo.vpn.menu.bean.MessageBean;
import com.obvevo.vpn.menu.vm.MenuVm;
import com.obvevo.vpn.user.vm.UserVm;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ToastUtil;

import java.util.List;

/**
 * 说明:系统消息
 */
public class MessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ActivityMessageBinding dataBinding;
    private MessageAdapter mMessageAdapter;
    /**
     * onRefresh resets this to 1 and onLoadMore increments it before fetching, so the first
     * load-more asks for page 2. A failed load-more sets it back.
     */
    private int page = 1;
    /**
     * Items asked for per page; only an empty or null page stops load-more, while a short
     * non-empty page, such as 7 of 20, does not.
     */
    private int pageSize = 20;

    /**
     * 启动该activity
     *
     * @param activity
     */
    public static void luanchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityMessageBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.description_206));
        dataBinding.rcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMessageAdapter = new MessageAdapter();
        dataBinding.rcyView.setAdapter(mMessageAdapter);
        // The tapped bean goes to the detail screen as an intent extra, and the action record is
        // sent after that screen is started.
        mMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MessageBean messageBean = (MessageBean) adapter.getItem(position);
                MessageDetailActivity.luanchActivity(MessageActivity.this, messageBean);
                userActionRecord("菜单_消息列表");
            }

        });
        dataBinding.classicsHeader.setEnableLastTime(false);
        // This activity handles both gestures; onRefresh and onLoadMore share the page field and
        // getMessageList.
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.refreshLayout.autoRefresh();
    }

    /**
     * 获取消息列表
     */
    private void getMessageList() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        MenuVm menuVm = viewModelProvider.get("MenuVm", MenuVm.class);
        menuVm.getMessageList(page, pageSize).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Both finish calls run on every reply, because one callback serves refresh and
                // load-more and cannot tell which one started the fetch.
                dataBinding.refreshLayout.finishRefresh();
                dataBinding.refreshLayout.finishLoadMore();
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                    // A failed page is asked for again by the next load-more.
                    if (page > 1) {
                        page--;
                    }
                } else {
                    // The cast to List<MessageBean> is unchecked, so the items are only
                    // type-checked when the adapter uses them.
                    List<MessageBean> list = (List<MessageBean>) o;
                    if (list != null && !list.isEmpty()) {
                        mMessageAdapter.addData(list);
                    } else {
                        // A null or empty page, even on a refresh, sets noMoreData, which stops
                        // further load-more.
                        dataBinding.refreshLayout.setNoMoreData(true);
                    }
                }
            }
        });
    }

    /**
     * Sends the action code through UserVm; the reply is not used.
     */
    private void userActionRecord(String actionCode) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        UserVm userVm = viewModelProvider.get("UserVm", UserVm.class);
        userVm.userActionRecord(actionCode).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {

            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, going from page 2 to 3 and getting a String reply takes page back to 2, so
        // the next load-more asks for 3 again.
        page++;
        getMessageList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Old items are dropped before page 1 is fetched, so new results are not appended to the
        // previous list; the adapter is told, so the rows shown match the list.
        mMessageAdapter.getData().clear();
        mMessageAdapter.notifyDataSetChanged();
        getMessageList();
    }
}
