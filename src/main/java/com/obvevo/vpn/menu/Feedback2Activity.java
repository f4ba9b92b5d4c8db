/*
 * Lists help entries from MenuVm in a vertical RecyclerView and opens a support chat when the
 * submit view is tapped. initView wires the list and the listener, then starts the single fetch. A
 * loading dialog covers the fetch until the LiveData reply arrives; that reply is either a String
 * shown as a toast or a list appended to FeedbackAdapter. The chat tap also records an action code
 * through UserVm, whose reply is not used.
 */
package com.obvevo.vpn.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityFeedback2Binding;
import com.obvevo.vpn.menu.adapter.FeedbackAdapter;
import com.obvevo.vpn.menu.vm.MenuVm;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ToastUtil;

import java.util.List;

import zendesk.chat.ChatEngine;
import zendesk.messaging.MessagingActivity;

/**
 * 说明:帮助和反馈
 */
public class Feedback2Activity extends BaseActivity implements View.OnClickListener {

    private ActivityFeedback2Binding dataBinding;

    /**
     * Created in initView before getHelpInfoList is called, so the reply callback can always
     * append to it.
     */
    private FeedbackAdapter mFeedbackAdapter;

    /**
     * 启动该activity
     *
     * @param activity
     */
    public static void luanchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, Feedback2Activity.class));
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityFeedback2Binding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.description_103));
        dataBinding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFeedbackAdapter = new FeedbackAdapter();
        dataBinding.listView.setAdapter(mFeedbackAdapter);
        dataBinding.submitLayout.setOnClickListener(this);
        getHelpInfoList();
    }

    private void getHelpInfoList() {
        // The dialog is hidden as the first step of the reply callback, on both the String and the
        // list path, so any reply closes it.
        LoadingDialogUtil.showProgress(this);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        MenuVm menuVm = viewModelProvider.get("MenuVm", MenuVm.class);
        menuVm.getHelpInfoList().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LoadingDialogUtil.hideProgress();
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    // The raw List goes straight to addData, which appends; a null or empty list
                    // adds nothing and shows no message.
                    List list = (List) o;
                    if (list != null && !list.isEmpty()) {
                        mFeedbackAdapter.addData(list);
                    }
                }
            }
        });
    }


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
    public void onClick(View v) {
        if (v.getId() == R.id.submit_layout) {
            userActionRecord("菜单_帮助和反馈_联系我们");
            // The action record is sent first, then the chat screen opens with the chat engine as
            // its only engine.
            MessagingActivity.builder()
                    .withEngines(ChatEngine.engine())
                    .show(this);
        }
    }


}
