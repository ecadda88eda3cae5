/*
 * Fills each row of a BaseQuickAdapter with a WodeZypjBean's image, loaded through GlideUtils, and
 * its name, and marks the row's delete view as clickable.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class ZypjAdapter extends BaseQuickAdapter<WodeZypjBean, BaseViewHolder> {

    public ZypjAdapter(int layoutResId, @Nullable List<WodeZypjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WodeZypjBean item) {
        GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv), item.getImage());
        // item_del taps reach the owner only through the adapter's item-child click listener.
        helper.setText(R.id.item_name, item.getName())
                .addOnClickListener(R.id.item_del);


    }
}
