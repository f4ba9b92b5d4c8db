/*
 * Adapter over plain strings whose row layout id is supplied by the caller. Its convert sets no
 * views, so each row shows the layout as inflated.
 */
package com.obvevo.vpn.menu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LineFeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LineFeedbackAdapter(int rid) {
        super(rid);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {


    }
}
