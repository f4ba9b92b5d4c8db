/*
 * Shows one page of selectable lines in a vertical list and keeps their selection marks in step
 * through the default EventBus. getFragment packs the lines into the fragment arguments, and
 * onViewCreated reads them back, registers for events and fills the adapter. A tap posts a
 * LineDefaultEvent carrying the tapped bean. Every registered page, this one included, handles
 * that event in onSelLineDefaultEvent by clearing all sel flags, setting the one whose bean equals
 * the event's bean, and redrawing. Registration lasts from onViewCreated to onDestroyView, so a
 * page without a view receives no events.
 */
package com.obvevo.vpn.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.event.LineDefaultEvent;
import com.obvevo.vpn.line.bean.LineBean;
import com.yx.librarybase.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class LineFragment extends Fragment {

    /**
     * Shared by getFragment, which writes the list, and onViewCreated, which reads it, so both
     * sides must use this key.
     */
    private static final String KEY_DATA_LIST = "dataList";
    /**
     * These are the beans whose sel flags the event handler rewrites. The field stays null until
     * onViewCreated runs, which is why the handler checks it.
     */
    private List<LineBean> dataList;
    private LineAdapter lineAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_line_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps the same instance from being registered twice, because EventBus throws
        // on a second register of one subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        RecyclerView rcyView = view.findViewById(R.id.rcyView);
        rcyView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // This relies on the fragment having been built by getFragment. Without arguments,
        // getArguments() returns null and this line throws.
        dataList = getArguments().getParcelableArrayList(KEY_DATA_LIST);
        lineAdapter = new LineAdapter();
        lineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click does not mark the row itself. It posts the event, and the mark is set
                // in onSelLineDefaultEvent, both here and in any other subscriber.
                LineBean item = (LineBean) adapter.getItem(position);
                EventBus.getDefault().post(new LineDefaultEvent(item));
            }
        });
        lineAdapter.addData(dataList);
        rcyView.setAdapter(lineAdapter);
    }

    /**
     * Inner rather than static, so convert can call the fragment's getContext() to load icons.
     */
    class LineAdapter extends BaseQuickAdapter<LineBean, BaseViewHolder> {

        public LineAdapter() {
            super(R.layout.dialog_line_list_item);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, LineBean lineBean) {
            ImageView ivLineIcon = baseViewHolder.getView(R.id.ivLineIcon);
            TextView tvLineName = baseViewHolder.getView(R.id.tvLineName);
            ImageView ivSel = baseViewHolder.getView(R.id.ivSel);
            GlideUtil.loadImageUrl(getContext(),lineBean.getIcon(),ivLineIcon);
            tvLineName.setText(lineBean.getName());
            // The selected state drives the ivSel image, so the flag set by the event handler is
            // what the user sees after notifyDataSetChanged.
            ivSel.setSelected(lineBean.isSel());
        }
    }

    /**
     * Stores the lines in the arguments bundle rather than a field, so they are restored when the
     * system recreates the fragment.
     */
    public static LineFragment getFragment(ArrayList<LineBean> lineBean) {
        LineFragment fragment = new LineFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_DATA_LIST,lineBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * MAIN delivery lets the handler touch the adapter whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelLineDefaultEvent(LineDefaultEvent event) {
        if(dataList!=null){
            // Every bean is cleared before the equals test. For example, with [A(sel), B, C] and
            // an event for B, the result is A off, B on and C off. If no bean here equals the
            // event's bean, every mark on this page is cleared, so a pick on another tab empties
            // this one.
            for (LineBean bean : dataList){
                bean.setSel(false);
                if(bean.equals(event.selLineBean)){
                    bean.setSel(true);
                }
            }
            lineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a destroyed view stops receiving
        // selection events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
