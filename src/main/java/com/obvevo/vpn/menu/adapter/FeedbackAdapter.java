/*
 * Shows question and answer rows whose answer part expands and collapses on tap. The expanded
 * state lives in the bean's show flag rather than in the view, so it survives view recycling. A
 * tap flips the flag and rebinds only that row.
 */
package com.obvevo.vpn.menu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.menu.bean.HelpInfoBean;

public class FeedbackAdapter extends BaseQuickAdapter<HelpInfoBean, BaseViewHolder> {


    public FeedbackAdapter() {
        super(R.layout.feedback_item2_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HelpInfoBean item) {
        View aLayout = baseViewHolder.getView(R.id.a_layout);
        baseViewHolder.setText(R.id.q_view, item.getQuestion());
        baseViewHolder.setText(R.id.a_view, item.getAnswer());
        aLayout.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on every bind, so it always acts on the item
        // currently bound to this holder.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setShow(!item.isShow());
                // Rebinding the row makes convert re-apply the answer's visibility from the
                // flipped flag.
                notifyItemChanged(baseViewHolder.getLayoutPosition());
            }
        });
    }
}
