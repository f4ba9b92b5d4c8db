/*
 * Shows one row per LinePackageBean, each an ExpansionView filled with the package's icon, name,
 * description, introduction and lines. A tap on a line inside any package first clears isSel on
 * every line in all packages and redraws the list. It then passes the tapped LineBean, its
 * ExpansionView, the package's row position and the line's index to the registered listener.
 */
package com.obvevo.vpn.line.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.view.ExpansionView;

import java.util.List;

public class NetPointLineAdapter extends BaseQuickAdapter<LinePackageBean, BaseViewHolder> {


    private OnLineItemClickListener mOnLineItemClickListener;

    public NetPointLineAdapter() {
        super(R.layout.net_point_line_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LinePackageBean item) {
        final ExpansionView expansionView = helper.getView(R.id.expansionView);
        expansionView.setLevelIcon(item.getIcon());
        expansionView.setLevelText(item.getName());
        expansionView.setDayText(item.getDescription());
        expansionView.addData(item.getLines());
        String introduction = item.getIntroduction();
        // The introduction is only pushed to the view when it is non-null.
        if(introduction != null){
            expansionView.setDescText(introduction);
        }
        // The row position is captured at bind time and reported to the listener as levelPosition.
        final int levelPosition = helper.getPosition();
        expansionView.setOnItemListener(new ExpansionView.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                // Clearing runs before the callback, so a line the listener marks selected
                // afterwards is the only one marked.
                setDefaultSel();
                LineBean bean = item.getLines().get(position);
                if(mOnLineItemClickListener != null){
                    mOnLineItemClickListener.onItemClick(bean, expansionView, levelPosition, position);
                }
            }
        });
    }

    /**
     * Walks every package, skipping those whose lines are null, and sets isSel false on each line.
     * It then calls notifyDataSetChanged so every row rebinds.
     */
    private void setDefaultSel(){
        for(LinePackageBean bean : getData()){
            List<LineBean> lines = bean.getLines();
            if(lines != null){
                for(LineBean bean1 : lines){
                    bean1.setSel(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnLineItemClickListener(OnLineItemClickListener listener) {
        mOnLineItemClickListener = listener;
    }

    public interface OnLineItemClickListener {
        void onItemClick(LineBean bean, ExpansionView expansionView, int levelPosition, int position);
    }
}
