/*
 * Binds each PointFlowBean to a record row showing a title chosen by type, a coloured point amount
 * and a formatted time. The title comes from getTitle, and the colour and sign rule in convert
 * keys off the same type value.
 */
package com.obvevo.vpn.line.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.line.bean.PointFlowBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PointFlowRecordAdapter extends BaseQuickAdapter<PointFlowBean, BaseViewHolder> {

    public PointFlowRecordAdapter() {
        super(R.layout.point_flow_record_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PointFlowBean pointFlowBean) {
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvPoints = baseViewHolder.getView(R.id.tvPoints);
        TextView tvTime = baseViewHolder.getView(R.id.tvTime);
        // Types 0 and 2 spend points and are shown in red; all other types add points
        int type = pointFlowBean.getType();
        tvTitle.setText(getTitle(type));
        if(type == 0 || type == 2){
            tvPoints.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FB4343));
            // Spending amounts are shown exactly as stored, with no sign added; all other types
            // get a leading "+", so "20" becomes "+20".
            tvPoints.setText(pointFlowBean.getPointNumber() + "");
        }else{
            tvPoints.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3DC015));
            tvPoints.setText( "+" + pointFlowBean.getPointNumber() );
        }
        // flowTime is read as epoch milliseconds. It is printed as abbreviated English month,
        // two-digit day, four-digit year and 24-hour time in the device's default time zone, with
        // a new formatter built on each bind.
        tvTime.setText(new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.ENGLISH).format(new Date( pointFlowBean.getFlowTime())));

    }

    /**
     * Maps a record type to a string resource. Types 1 and 3 share one title, and type 0 and any
     * unlisted type fall back to text_gravelines.
     */
    private String getTitle(int type){
        String title = getContext().getResources().getString(R.string.text_gravelines);
        switch (type){
            case 0:
                title = getContext().getResources().getString(R.string.text_gravelines);
                break;
            case 1:
            case 3:
                title = getContext().getResources().getString(R.string.txt_for_points);
                break;
            case 2:
                title = getContext().getResources().getString(R.string.txt_buy_credits);
                break;
            case 4:
                title = getContext().getResources().getString(R.string.txt_checkin);
                break;
            case 5:
                title = getContext().getResources().getString(R.string.txt_invite_friends_reward);
                break;
            case 6:
                title = getContext().getResources().getString(R.string.txt_be_invited_to_reward);
                break;
            case 7:
                title = getContext().getResources().getString(R.string.txt_system_bonus_points);
                break;
        }
        return title;
    }
}
