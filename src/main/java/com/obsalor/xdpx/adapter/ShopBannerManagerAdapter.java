/*
 * Lists shop banner images in a layout the caller chooses, loading each image URL through
 * GlideUtils and exposing modify, delete and set_top as child click targets that the owner handles
 * through BaseQuickAdapter's child click callback.
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.ShopBannerBean;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class ShopBannerManagerAdapter extends BaseQuickAdapter<ShopBannerBean, BaseViewHolder> {

    public ShopBannerManagerAdapter(int layoutResId, @Nullable List<ShopBannerBean> data) {
        super(layoutResId, data);
    }

    public ShopBannerManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBannerBean item) {

        // The row at layout position 0 hides set_top with INVISIBLE, so the button keeps its
        // space; every other row shows it again, because a recycled view keeps its last
        // visibility.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.set_top).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.set_top).setVisibility(View.VISIBLE);
        }
        GlideUtils.load(mContext, helper.getView(R.id.photo_setting_iv), item.getImage());
        helper.addOnClickListener(R.id.modify)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.set_top);

    }

}
