/*
 * Binds rows of feedback types: the type name, plus a check image whose selected state mirrors the
 * bean's isSel flag. The owning screen updates isSel and triggers the refresh.
 */
package com.obvevo.vpn.menu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.menu.bean.FeedbackBean;

/**
 * 用事_反馈选星 列表
 */
public class StarFeedbackAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {


    public StarFeedbackAdapter() {
        super(R.layout.star_feedback_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedbackBean feedbackBean) {
        ImageView imageView = baseViewHolder.getView(R.id.ivSel);
        baseViewHolder.setText(R.id.tvItem, feedbackBean.getTypeName());
        // Setting the state on every bind, whether true or false, keeps recycled rows from showing
        // an old check.
        imageView.setSelected(feedbackBean.isSel());
    }
}
