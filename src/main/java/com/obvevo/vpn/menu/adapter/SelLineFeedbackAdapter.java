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
     * Each row shows the feedback type name and, as StarFeedbackAdapter does, the bean's isSel
     * flag as the check image's selected state.
     */
    public SelLineFeedbackAdapter() {
        super(R.layout.sel_line_feedback_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedbackBean feedbackBean) {
        baseViewHolder.setText(R.id.tvTitle, feedbackBean.getTypeName());
        baseViewHolder.getView(R.id.ivSel).setSelected(feedbackBean.isSel());
    }
}
