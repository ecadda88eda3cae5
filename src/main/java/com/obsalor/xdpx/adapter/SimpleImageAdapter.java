/*
 * Shows a grid of images, loading each string in the list into item_iv1 of the item_grid_iv1
 * layout through GlideUtils.
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class SimpleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_grid_iv1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.load(mContext, helper.getView(R.id.item_iv1), item);
    }
}
