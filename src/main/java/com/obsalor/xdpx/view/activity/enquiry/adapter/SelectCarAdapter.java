/*
 * Binds a list of brand groups, each holding an initial and a list of brands. Each row shows the
 * initial as a header above a nested four-column grid of brand logos and names. Each bind builds a
 * fresh grid adapter over the group's brand list and loads each logo through GlideUtils. A tap on
 * a brand's layout hands that BrandData to the IPopViewSelected callback given at construction.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListBody;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class SelectCarAdapter extends BaseQuickAdapter<BrandListBody, BaseViewHolder> {

    /**
     * Receives the tapped brand; it must be non-null before any brand is clicked, because the
     * click handler calls it directly.
     */
    IPopViewSelected callback;

    public SelectCarAdapter(RecyclerView recyclerView, int layoutResId, List<BrandListBody> data, IPopViewSelected callback) {
        super(recyclerView, layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BrandListBody item, int position, boolean isScrolling) {

        // An empty group hides its header and detaches the nested adapter, so a recycled row does
        // not keep showing the previous group's brands.
        if (item.getList().size() == 0) {
            helper.getView(R.id.item_tv1).setVisibility(View.GONE);
            ((RecyclerView) helper.getView(R.id.item_rv1)).setAdapter(null);
            return;
        } else {
            helper.getView(R.id.item_tv1).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_tv1, item.getInitial());
        }

        RecyclerView rv = helper.getView(R.id.item_rv1);
        try {
            // A new layout manager and grid adapter are created on every bind; with four columns,
            // a group of 10 brands fills rows of 4, 4 and 2.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<BrandData, BaseViewHolder>(rv, R.layout.item_grid_iv3, item.getList()) {
                @Override
                protected void convert(BaseViewHolder helper, final BrandData item, int position, boolean isScrolling) {
                    helper.setText(R.id.item_tv1, item.getName());
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), item.getLogo());
                    helper.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.getData(item);
                        }
                    });

                }
            };
            rv.setLayoutManager(gridLayoutManager);
            rv.setAdapter(baseQuickAdapter);
        } catch (Exception e) {

        }

    }
}
