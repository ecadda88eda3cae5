/*
 * Shows a list of plain strings, putting each one into the item_yuanyin text of the row layout
 * given to the constructor.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;

import java.util.List;

public class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReasonAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_yuanyin,item);
    }
}
