/*
 * Shows parts by name with a count badge that appears only when the part's count is above zero;
 * taps on the item_pj_only_tv_tv view are delivered through the adapter's child-click listener.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;

import java.util.List;

public class SelectPartsListAdapter extends BaseQuickAdapter<PartData, BaseViewHolder> {

    public SelectPartsListAdapter(int layoutResId, @Nullable List<PartData> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(final BaseViewHolder helper, final PartData item) {
        helper.setText(R.id.item_pj, item.getName()) // 名称
                .addOnClickListener(R.id.item_pj_only_tv_tv);


        if (item.getNum() > 0) {
            // The count is turned into a string first, because an int passed to setText would be
            // read as a string resource id.
            helper.setText(R.id.sss, "" + item.getNum())
                    .setVisible(R.id.sss, true);
        } else {
            helper.setVisible(R.id.sss, false);
        }

    }
}
