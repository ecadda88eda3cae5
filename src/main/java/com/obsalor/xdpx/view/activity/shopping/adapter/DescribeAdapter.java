/*
 * Binds description entries, each a text and an image loaded through GlideUtils, and forwards a
 * tap on the item container to an ISelectSeriesView callback with the item and its position.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.shopping.bean.DescribeBean;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * 描述adapter
 */

public class DescribeAdapter extends BaseQuickAdapter<DescribeBean, BaseViewHolder> {

    ISelectSeriesView callback;

    public DescribeAdapter(RecyclerView recyclerView, int layoutResId, List<DescribeBean> data, ISelectSeriesView callback) {
        super(recyclerView, layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DescribeBean item, final int position, boolean isScrolling) {
        holder.setText(R.id.item_tv1, item.getDescribe());

        // item_img must be an ImageView for this cast to succeed.
        GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_img), item.getImg());

        holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter always passes 0 as the third argument, and the position is the one
                // at bind time.
                callback.getData(item, position, 0);
            }
        });

    }
}
