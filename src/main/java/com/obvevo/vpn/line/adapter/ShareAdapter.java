/*
 * Shows each InviteItem as a single text view with its name as the label and its icon drawn above
 * the text.
 */
package com.obvevo.vpn.line.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.line.bean.InviteItem;

public class ShareAdapter extends BaseQuickAdapter<InviteItem, BaseViewHolder> {

    public ShareAdapter() {
        super(R.layout.share_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteItem item) {
        TextView tvItem = helper.getView(R.id.tvItem);
        // getIcon is used as a drawable resource id. The top slot places the icon above the label,
        // and intrinsic bounds keep the drawable at its own size.
        tvItem.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), item.getIcon()), null, null);
        tvItem.setText(item.getName());
    }

}
