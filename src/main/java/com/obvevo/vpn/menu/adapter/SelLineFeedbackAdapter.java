package com.obvevo.vpn.menu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.menu.bean.FeedbackBean;

/**
 *  选择线路 反馈 列表
 */
public class SelLineFeedbackAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {


    /**
     * Each row shows only the feedback type name; no selection state is bound here.
     */
    public SelLineFeedbackAdapter() {
        super(R.layout.sel_line_feedback_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedbackBean feedbackBean) {
        baseViewHolder.setText(R.id.tvTitle, feedbackBean.getTypeName());
    }
}
