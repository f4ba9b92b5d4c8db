/*
 * Gives each String item in its list a row inflated from the point package layout.
 */
package com.obvevo.vpn.line.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvevo.vpn.R;

public class PointPackageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PointPackageAdapter() {
        super(R.layout.point_package_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
