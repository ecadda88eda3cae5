/*
 * Binds a flat list of BrandData to grid cells, showing each name and a logo loaded through
 * GlideUtils. A tap passes that cell's BrandData to the IPopViewSelected callback. This uses the
 * same cell layout and callback contract as the nested grid in BrandAZAdapter.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class BrandSearchAdapter extends BaseQuickAdapter<BrandData, BaseViewHolder> {

    IPopViewSelected callback;
    public BrandSearchAdapter(RecyclerView recyclerView, List<BrandData> data, IPopViewSelected callback) {
        super(recyclerView, R.layout.item_grid_iv3, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BrandData item, int position, boolean isInEditMode) {
        holder.setText(R.id.item_tv1,item.getName());
        GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1),item.getLogo());
        // The listener is set again on every bind and captures the final item. As a result, a
        // recycled cell always reports the brand it currently shows, not one from an earlier bind.
        holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getData(item);
            }
        });


    }
}
