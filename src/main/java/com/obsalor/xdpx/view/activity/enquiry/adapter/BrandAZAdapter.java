/*
 * Shows brands grouped by initial: each BrandListBody row gets a header with its initial and a
 * nested four-column grid of its BrandData entries. Tapping a grid cell passes that BrandData to
 * the IPopViewSelected callback given to the constructor. A new grid adapter and layout manager
 * are built on every bind, so the nested grid always matches the row's current list.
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

public class BrandAZAdapter extends BaseQuickAdapter<BrandListBody, BaseViewHolder> {

    /**
     * Receives the BrandData of a tapped cell; the cell's click handler calls it directly.
     */
    IPopViewSelected callback;
    public BrandAZAdapter(RecyclerView recyclerView, int itemLayoutId,List<BrandListBody> data, IPopViewSelected callback) {
        super(recyclerView, itemLayoutId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder itemViewHolder, final BrandListBody item, int position, boolean isInEditMode) {
        // An empty group hides its header and detaches the nested adapter, so a recycled row does
        // not keep showing the previous group's brands.
        if (item.getList().size() == 0){
            itemViewHolder.getView(R.id.item_tv1).setVisibility(View.GONE);
            ((RecyclerView) itemViewHolder.getView(R.id.item_rv1)).setAdapter(null);
            return;
        }
        itemViewHolder.getView(R.id.item_tv1).setVisibility(View.VISIBLE);
        itemViewHolder.setText(R.id.item_tv1, item.getInitial());
        RecyclerView recyclerView = itemViewHolder.getView(R.id.item_rv1);
        // Any exception while building the nested grid is caught and ignored. The header has
        // already been set at that point.
        try{
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            BaseQuickAdapter adapter = new BaseQuickAdapter<BrandData,BaseViewHolder>(recyclerView,R.layout.item_grid_iv3,item.getList()) {
                @Override
                protected void convert(BaseViewHolder holder, final BrandData item, int position, boolean isInEditMode) {
                    holder.setText(R.id.item_tv1,item.getName());
                    GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1),item.getLogo());
                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // Here, item is the BrandData of the tapped cell, which shadows the
                           // outer group item.
                           callback.getData(item);
                        }
                    });


                }
            };
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
        }catch (Exception e){

        }
    }
}
