/*
 * Same grid cell binding as BrandSearchAdapter, but for the ChildrenBean entries nested under a
 * BrandBody host. Each cell shows the name and a logo, and a tap passes the ChildrenBean to the
 * IPopViewSelected callback.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class CarSearchAdapter extends BaseQuickAdapter<BrandBody.HostListBean.ChildrenBean, BaseViewHolder> {

    IPopViewSelected callback;
    public CarSearchAdapter(RecyclerView recyclerView, List<BrandBody.HostListBean.ChildrenBean> data, IPopViewSelected callback) {
        super(recyclerView, R.layout.item_grid_iv3, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BrandBody.HostListBean.ChildrenBean item, int position, boolean isInEditMode) {
        holder.setText(R.id.item_tv1,item.getName());
        GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1),item.getLogo());
        // The anonymous listener captures the final item and is replaced on each bind. So a tap on
        // a recycled holder always reports the entry it currently displays.
        holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getData(item);
            }
        });


    }
}
