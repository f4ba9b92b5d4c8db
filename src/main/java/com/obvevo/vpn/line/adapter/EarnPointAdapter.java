/*
 * Binds each PointBean to a points-earning row. Each row shows an icon loaded by URL with a
 * fallback drawable, the bean's name and description, and an action button whose label and enabled
 * state depend on the bean's type and flags. Button taps go to the one listener set through
 * setOnItemClickListener. That listener is read at tap time, so it can be set after the list is
 * filled.
 */
package com.obvevo.vpn.line.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.line.bean.PointBean;
import com.yx.librarybase.utils.GlideUtil;

public class EarnPointAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {

    /**
     * Null until set; taps made while it is null are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public EarnPointAdapter() {
        super(R.layout.point_buy_item_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PointBean pointBean) {
        ImageView ivType = baseViewHolder.getView(R.id.ivType);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvSubTitle = baseViewHolder.getView(R.id.tvSubTitle);
        TextView btnBuy = baseViewHolder.getView(R.id.btnBuy);

        GlideUtil.loadImageUrl(getContext(), R.drawable.icon_point_error, pointBean.getIcon(), ivType);
        tvTitle.setText(pointBean.getName());
        tvSubTitle.setText(pointBean.getDescription());
        int type = pointBean.getType();
        boolean perpared = pointBean.isPerpared();
        // Types 5 and 6 show a fixed reward and disable the button once completed. Every other
        // type shows a range, for example min 10 and max 50 give "+10~50", and its button stays
        // disabled until prepared.
        if(type != 5 && type != 6){
            if(perpared){
                btnBuy.setText("+" + pointBean.getMinRange() + "~" + pointBean.getMaxRange());
            }else {
                btnBuy.setText("Perparing");
            }
            btnBuy.setEnabled(perpared);
        }else {
            btnBuy.setText("+" + pointBean.getNumber());
            btnBuy.setEnabled(!pointBean.isCompleted());

        }

        // A new click listener is attached on each bind, so a recycled row reports the bean it is
        // bound to now rather than an earlier one.
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(pointBean) ;
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PointBean pointBean);
    }
}
