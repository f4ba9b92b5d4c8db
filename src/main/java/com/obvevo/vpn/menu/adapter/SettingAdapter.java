/*
 * Binds a settings row's label, an optional cache-size label and a trailing arrow. The clearCache
 * row shows its size and arrow only while DataCleanManager reports a cache larger than zero;
 * otherwise it shows neither. Every other row always shows the arrow and never the size. Each
 * branch sets both visibility and drawable, so recycled views never keep another row's state.
 */
package com.obvevo.vpn.menu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;
import com.obvevo.vpn.menu.bean.SettingBean;
import com.yx.librarybase.utils.DataCleanManager;

public class SettingAdapter extends BaseQuickAdapter<SettingBean, BaseViewHolder> {

    public SettingAdapter() {
        super(R.layout.setting_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SettingBean settingBean) {
        TextView textView = baseViewHolder.getView(R.id.tvItem);
        TextView cacheSizeView = baseViewHolder.getView(R.id.tvCacheSizeView);
        textView.setText(settingBean.getText());

        if("clearCache".equals(settingBean.getId())){
           // getCacheSizeInt gives the number used for the test, while getCacheSize gives the
           // formatted text that is displayed.
           long cacheSize = DataCleanManager.getCacheSizeInt(getContext());
           if(cacheSize > 0){
               cacheSizeView.setVisibility(View.VISIBLE);
               cacheSizeView.setText(DataCleanManager.getCacheSize(getContext()));
               textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_next_arrow), null);
           }else {
               cacheSizeView.setVisibility(View.GONE);
               textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
           }
        }else {
            cacheSizeView.setVisibility(View.GONE);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_next_arrow), null);
        }

    }
}
