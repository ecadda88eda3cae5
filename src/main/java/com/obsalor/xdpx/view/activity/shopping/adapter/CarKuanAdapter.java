/*
 * Lists car-series year entries, marks the selected one and sends taps to an IPopViewSelected
 * callback. Selection is not stored in the adapter: each item compares its own year name with its
 * isSelectname value.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.shopping.bean.CarKuanBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * 车系车款adapter
 */

public class CarKuanAdapter extends BaseQuickAdapter<CarKuanBean, BaseViewHolder> {


    IPopViewSelected callback;

    public CarKuanAdapter(RecyclerView recyclerView, int layoutResId, List<CarKuanBean> data, IPopViewSelected callback) {
        super(recyclerView, layoutResId, data);
        this.callback = callback;
    }


    @Override
    protected void convert(BaseViewHolder holder, final CarKuanBean item, int position, boolean isScrolling) {

        holder.setText(R.id.name_item, item.getNian());

        // Both branches set the background and the left marker, because rows are reused and would
        // otherwise keep the previous item's look. getNian must be non-null here.
        if (item.getNian().equals(item.getIsSelectname())) {
            holder.getView(R.id.name_item).setBackgroundResource(R.color.white);
            holder.getView(R.id.item_leftview).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.name_item).setBackgroundResource(R.color.GreyWhite);
            holder.getView(R.id.item_leftview).setVisibility(View.GONE);
        }


        holder.setOnClickListener(R.id.item_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item goes to the callback, not its position.
                callback.getData(item);
            }
        });

    }
}
