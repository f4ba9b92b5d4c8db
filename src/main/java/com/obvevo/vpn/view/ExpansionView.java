/*
 * Compound view that inflates expansion_view into itself and shows a header of level icon, level
 * text, day text and description above a three-column grid of LineBean items. Callers fill the
 * header with the setters, replace the grid items with addData and redraw them with notifyData. A
 * tap on a grid cell reaches the caller only as its position, through the listener given to
 * setOnItemListener.
 */
package com.obvevo.vpn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.line.bean.LineBean;
import com.yx.librarybase.utils.GlideUtil;

import java.util.List;

/** 扩展主线路view*/
public class ExpansionView extends FrameLayout {

    /**
     * Created during construction and used by addData and notifyData, so those calls work on any
     * constructed view.
     */
    private ExpansionViewItemAdapter expansionViewItemAdapter ;
    /**
     * May stay null; taps are then dropped in the click handler below.
     */
    private OnItemListener mOnItemListener;
    private ImageView ivLevelIcon;
    private TextView tvLevel;
    private TextView tvDay;
    private TextView tvAll;
    private TextView tvDesc;

    public ExpansionView(@NonNull Context context) {
        this(context, null);
    }

    public ExpansionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ExpansionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout as children of this frame, which must happen before initView so its
        // findViewById calls find the views.
        inflate(context, R.layout.expansion_view,this);
        initView();
    }

    private void initView() {
        ivLevelIcon = findViewById(R.id.ivLevelIcon);
        tvLevel = findViewById(R.id.tvLevel);
        tvDay = findViewById(R.id.tvDay);
        tvAll = findViewById(R.id.tvAll);
        tvDesc = findViewById(R.id.tvDesc);


        RecyclerView rcyView = findViewById(R.id.rcyView);
        // Three cells per row, filled left to right, so positions 0, 1 and 2 form the first row.
        rcyView.setLayoutManager(new GridLayoutManager(getContext(),3));
        rcyView.setAdapter(expansionViewItemAdapter = new ExpansionViewItemAdapter());
        expansionViewItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mOnItemListener!=null){
                    // The position is the cell's index in the adapter list, in the order of the
                    // list last given to addData.
                    mOnItemListener.onItemClick(position);
                }
            }
        });
    }

    public void setLevelIcon(String img){
        GlideUtil.loadImageUrl(getContext(),img,ivLevelIcon);
    }

    public void setLevelText(String text){
        tvLevel.setText(text);
    }

    public void setDayText(String day){
        tvDay.setText(day);
    }

    public void setDescText(String desc){
        tvDesc.setText(desc);
    }

    /**
     * Replaces rather than extends: the adapter's list is emptied first and the new items
     * appended; a null list leaves the current items in place.
     */
    public void addData(List<LineBean> dataList){
        if (dataList==null) return;
        expansionViewItemAdapter.getData().clear();
        expansionViewItemAdapter.addData(dataList);
    }

    /**
     * Rebinds every cell, so changes made in place to the LineBean objects, such as the sel flag,
     * become visible.
     */
    public void notifyData(){
        expansionViewItemAdapter.notifyDataSetChanged();
    }

    class ExpansionViewItemAdapter extends BaseQuickAdapter<LineBean,BaseViewHolder> {

        public ExpansionViewItemAdapter() {
            super(R.layout.net_point_list_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LineBean item) {
            ImageView ivPoint = helper.getView(R.id.ivPoint);
            TextView tvPointName = helper.getView(R.id.tvPointName);
            LinearLayout ivSelView = helper.getView(R.id.ivSelView);


            // Passes the icon_point_error drawable together with the item's icon string to
            // GlideUtil for the point image.
            GlideUtil.loadImageUrl(getContext(),R.drawable.icon_point_error, item.getIcon(),ivPoint);
            tvPointName.setText(item.getName());
            // Set from the item's sel flag on every bind, so a recycled cell never keeps the
            // selection of an earlier item.
            ivSelView.setSelected(item.isSel());
        }
    }

    public interface OnItemListener{
        void onItemClick(int position);
    }

    public void setOnItemListener(OnItemListener onItemListener){
        this.mOnItemListener = onItemListener;
    }


}
