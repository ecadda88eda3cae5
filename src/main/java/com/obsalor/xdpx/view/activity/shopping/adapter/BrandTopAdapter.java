/*
 * Binds hot-search brand entries into a fixed grid item layout, each showing a name and a logo
 * loaded through GlideUtils. Taps and long presses on the item container both go to the same
 * IBrandTopView callback with the brand and its bind-time position: getData for a tap, onlongItem
 * for a long press.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.view_interface.IBrandTopView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * 品牌热搜适配器
 */

public class BrandTopAdapter extends BaseQuickAdapter<BrandData, BaseViewHolder> {


    IBrandTopView callback;

    public BrandTopAdapter(RecyclerView recyclerView, List<BrandData> datas, IBrandTopView callback) {
        super(recyclerView, R.layout.item_grid_topbrand, datas);
        // The callback must be non-null, because both handlers call it without a check.
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BrandData item, final int position, boolean isScrolling) {
        holder.setText(R.id.item_tv1, item.getName());
        // The view is cast from getView, so item_iv1 must be an ImageView in item_grid_topbrand.
        GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), item.getLogo());
        holder.getView(R.id.item_lay0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getData(item, position);
            }
        });
        holder.getView(R.id.item_lay0).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.onlongItem(item, position);
                // Returning true consumes the long press, so releasing the finger does not
                // fire the normal click and getData.
                return true;
            }
        });
    }


}
