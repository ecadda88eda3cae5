/*
 * Renders groups of ShopCarBean items, each as a title over a four-column grid of the group's
 * children, and reports taps on a child to an ISelectSeriesView callback. Every bind builds a
 * fresh anonymous BaseQuickAdapter over the group's children list. Selected children show the
 * is_select view and a gray logo, the others a plain logo. A tap passes the child, the group
 * position and the child position to getData.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopCarBean;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class ShopSeriesAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {

    ISelectSeriesView callback;

    public ShopSeriesAdapter(RecyclerView recyclerView, int layoutResId, List<ShopCarBean> data, ISelectSeriesView iSelectSeriesView) {
        super(recyclerView, layoutResId, data);
        this.callback = iSelectSeriesView;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item, int pos, boolean isSelected) {

        // A group with no children hides its title and empties the grid.
        if (item.getChildren().size() == 0) {
            helper.getView(R.id.item_tv1).setVisibility(View.GONE);
            ((RecyclerView) helper.getView(R.id.item_rv1)).setAdapter(null);
        } else {
            helper.getView(R.id.item_tv1).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_tv1, item.getName());

            RecyclerView recyclerView = helper.getView(R.id.item_rv1);
            try {
                // Four columns: a group with 9 children fills rows of 4, 4 and 1 cells.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

                BaseQuickAdapter gridAdapter = new BaseQuickAdapter<ShopCarBean, BaseViewHolder>(recyclerView, R.layout.item_grid_iv3, item.getChildren()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ShopCarBean item1, int childPosition, boolean isSelected) {
                        helper.setText(R.id.item_tv1, item1.getName());
                        // isIsslect picks both the marker visibility and the Glide loader, so a
                        // recycled cell has both reset on every bind.
                        if (item1.isIsslect()) {
                            helper.getView(R.id.is_select).setVisibility(View.VISIBLE);
                            GlideUtils.loadGrayhead(mContext, (ImageView) helper.getView(R.id.item_iv1), item1.getLogo());
                        } else {
                            helper.getView(R.id.is_select).setVisibility(View.GONE);
                            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), item1.getLogo());
                        }
                        helper.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pos comes from the outer convert and childPosition from this
                                // inner one, so the callback gets the group row and the cell
                                // within that group.
                                callback.getData(item1, pos, childPosition);
                            }
                        });
                    }

                };
                // The layout manager is replaced together with the adapter on every bind of the
                // group row.
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(gridAdapter);
            } catch (Exception e) {

            }
        }

    }
}
