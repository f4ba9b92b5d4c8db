/*
 * Binds each LineBean to a line-selection row. The row shows a flag icon loaded by URL with a
 * fallback, the country, an optional node name, a signal icon picked from signalStrengthType, and
 * a selected state taken from isSel. Selection is only read here, so to change what is shown the
 * bean must be updated and the row rebound.
 */
package com.obvevo.vpn.line.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.line.bean.LineBean;
import com.yx.librarybase.utils.GlideUtil;

public class LineAdapter extends BaseQuickAdapter<LineBean, BaseViewHolder> {

    public LineAdapter() {
        super(R.layout.sel_line_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LineBean lineBean) {
        ImageView ivCountry = baseViewHolder.getView(R.id.ivCountry);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        ImageView ivSel = baseViewHolder.getView(R.id.ivSel);
        ImageView starView = baseViewHolder.getView(R.id.starView);
        TextView tvNodeName = baseViewHolder.getView(R.id.tvNodeName);
        ConstraintLayout lineItemView = baseViewHolder.getView(R.id.lineItemView);

        GlideUtil.loadImageUrl(getContext(), R.mipmap.ico_line_intelligent, lineBean.getIcon(), ivCountry);
        tvName.setText(lineBean.getCountry());
        String name = lineBean.getName();
        // With an empty or null name the node label is set to GONE so it takes no space. A
        // recycled row that was hidden is made visible again once a name is present.
        if(!TextUtils.isEmpty(name)){
            tvNodeName.setVisibility(View.VISIBLE);
            tvNodeName.setText(name);
        }else{
            tvNodeName.setVisibility(View.GONE);
        }
        String signalStrengthType = lineBean.getSignalStrengthType();
        // A null or empty strength counts as 0. Any other text goes through Integer.valueOf, so a
        // non-numeric value throws NumberFormatException during binding.
        int signalStrength = TextUtils.isEmpty(signalStrengthType) ? 0 : Integer.valueOf(signalStrengthType);
        // For example "3" picks the green icon, "2" the signal_3 icon and "1" orange; 0 or any
        // other number falls to red.
        switch (signalStrength){
            case 3:
                starView.setImageResource(R.mipmap.ico_line_signal_green);
                break;
            case 2:
                starView.setImageResource(R.mipmap.ico_line_signal_3);
                break;
            case 1:
                starView.setImageResource(R.mipmap.ico_line_signal_orange);
                break;
            default:
                starView.setImageResource(R.mipmap.ico_line_signal_red);
                break;
        }


        boolean sel = lineBean.isSel();
        // The check mark and the whole item container both take the selected flag, so each can
        // draw its selected state.
        ivSel.setSelected(sel);
        lineItemView.setSelected(sel);
    }

}
