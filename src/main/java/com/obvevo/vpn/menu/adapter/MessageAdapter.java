/*
 * Binds one message row: title, a creation time formatted by TimeUtil.getEnAtTime, content, and an
 * unread dot.
 */
package com.obvevo.vpn.menu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.menu.bean.MessageBean;
import com.obvevo.vpn.utils.TimeUtil;

// 我的_消息 列表
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.message_itme_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean item) {
        View messageStatus = baseViewHolder.getView(R.id.message_status);
        baseViewHolder.setText(R.id.title_view, item.getTitle());
        baseViewHolder.setText(R.id.time_view, TimeUtil.getEnAtTime(item.getCreateTime()));
        // 未读
        messageStatus.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        baseViewHolder.setText(R.id.tvSubTitle, item.getContent());
    }
}
