/*
 * Shows one message passed in by luanchActivity as a Parcelable extra, and asks MenuVm to mark it
 * read. If the extra is missing, the views keep their layout defaults and no read request is sent.
 * A String reply to the read request is shown as a toast; any other reply is ignored.
 */
package com.obvevo.vpn.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityMessageDetailBinding;
import com.obvevo.vpn.menu.bean.MessageBean;
import com.obvevo.vpn.menu.vm.MenuVm;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ToastUtil;

/**
 * 说明:消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    private ActivityMessageDetailBinding dataBinding;

    /**
     * Extra key shared by luanchActivity and initView; because getParcelableExtra is assigned to
     * MessageBean, that bean has to be Parcelable.
     */
    public static final String KEY_MESSAGE = "message";

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.description_207));
        MessageBean messageBean = getIntent().getParcelableExtra(KEY_MESSAGE);
        // All three text fields and the read request depend on the bean, so a missing extra leaves
        // the screen with only its title.
        if (messageBean != null) {
            dataBinding.titleView.setText(messageBean.getTitle());
            dataBinding.contextView.setText(messageBean.getContent());
            dataBinding.timeView.setText(messageBean.getCreateTimeStr());
            // The read mark is sent on every open, with no check of whether the message was
            // already read.
            setMessageRead(messageBean.getId());
        }
    }

    /**
     * 将消息设置成已阅读
     *
     * @param messageId
     */
    private void setMessageRead(String messageId) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        MenuVm menuVm = viewModelProvider.get("MenuVm", MenuVm.class);
        menuVm.setReadMessage(messageId).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Only a String reply is acted on; a success reply changes nothing on screen.
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                }
            }
        });
    }

    /**
     * 启动该activity
     *
     * @param activity
     */
    public static void luanchActivity(Activity activity, MessageBean messageBean) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra(KEY_MESSAGE, messageBean);
        activity.startActivity(intent);
    }
}
