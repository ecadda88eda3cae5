/*
 * Builds a three-level selection tree from Carchildren: top rows use the given layout, the second
 * level item_select_two, the leaves item_shopcar_rv. A row above the leaves shows the "all" label
 * when isAllSub is set, hides its content when it has no children, or binds a new nested list of
 * them. Leaf rows show name, round logo and a checkbox forced to checked. Toggling that checkbox
 * reports the leaf plus its top-level and second-level indexes to the ISelectSeriesView callback.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.shopping.bean.Carchildren;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class SelectChildrenAdapter extends BaseQuickAdapter<Carchildren, BaseViewHolder> {

    ISelectSeriesView callback;

    public SelectChildrenAdapter(RecyclerView recyclerView, int layoutResId, List<Carchildren> data, ISelectSeriesView popViewSelected) {
        super(recyclerView, layoutResId, data);
        this.callback = popViewSelected;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Carchildren item, final int position, boolean isScrolling) {
        helper.setText(R.id.item_tv1, item.getName());
        // Branch order matters: isAllSub is tested first, so getChildren is only read when it is
        // false and must then be non-null.
        if (item.isAllSub()){
            helper.getView(R.id.item_tv1).setVisibility(View.VISIBLE);
            helper.setVisible(R.id.all_txt,true);
            helper.setVisible(R.id.item_rv1,false);
        }else if (item.getChildren().size()==0){
            helper.getView(R.id.item_tv1).setVisibility(View.GONE);
            helper.setVisible(R.id.all_txt,false);
            helper.setVisible(R.id.item_rv1,false);
        }else {
            // The name is made visible again because a recycled holder may come from the
            // empty-children branch.
            helper.getView(R.id.item_tv1).setVisibility(View.VISIBLE);
            helper.setVisible(R.id.all_txt,false);
            helper.setVisible(R.id.item_rv1,true);
            // Holders are recycled, so each bind gives the nested list a new LinearLayoutManager
            // and adapter; a LayoutManager can serve only one RecyclerView.
            RecyclerView recyclerView = helper.getView(R.id.item_rv1);
            try {
                LinearLayoutManager lm = new LinearLayoutManager(mContext);
                // The second-level index is named pos so it does not shadow the outer position,
                // which the leaf callback needs as well.
                BaseQuickAdapter cityAdapter = new BaseQuickAdapter<Carchildren, BaseViewHolder>(recyclerView, R.layout.item_select_two, item.getChildren()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, final Carchildren item, final int pos, boolean isScrolling) {
                        helper.setText(R.id.item_tv1, item.getName());
                        if (item.isAllSub()){
                            helper.getView(R.id.item_tv1).setVisibility(View.VISIBLE);
                            helper.setVisible(R.id.all_txt,true);
                            helper.setVisible(R.id.item_rv1,false);
                        }else if (item.getChildren().size()==0){
                            helper.getView(R.id.item_tv1).setVisibility(View.GONE);
                            helper.setVisible(R.id.all_txt,false);
                            helper.setVisible(R.id.item_rv1,false);
                        }else {
                            helper.getView(R.id.item_tv1).setVisibility(View.VISIBLE);
                            helper.setVisible(R.id.all_txt,false);
                            helper.setVisible(R.id.item_rv1,true);
                            RecyclerView recyclerView = helper.getView(R.id.item_rv1);
                            try {
                                LinearLayoutManager lm = new LinearLayoutManager(mContext);
                                // Leaf level; these rows build no further list.
                                BaseQuickAdapter areaAdapter = new BaseQuickAdapter<Carchildren, BaseViewHolder>(recyclerView, R.layout.item_shopcar_rv, item.getChildren()) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, final Carchildren item, int childPosition, boolean isScrolling) {
                                        helper.setText(R.id.item_tv1, item.getName());
                                        GlideUtils.loadRound(mContext,(ImageView) helper.getView(R.id.item_iv),item.getLogo());
                                        CheckBox view = helper.getView(R.id.is_select);
                                        // The old listener is removed before setChecked, or
                                        // restoring the check on a recycled row would fire the
                                        // listener from that row's previous bind with its stale
                                        // item and indexes.
                                        view.setOnCheckedChangeListener(null);
                                        // Every leaf is shown checked on each bind; no checked
                                        // state is stored, so a row the user unchecked turns
                                        // checked again when rebound.
                                        view.setChecked(true);
                                        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                // Fires on both check and uncheck, passing the leaf
                                                // item, the top-level position and the second-level
                                                // pos but not isChecked. callback must be non-null
                                                // or a toggle throws NullPointerException.
                                                callback.getData(item,position,pos);
                                            }
                                        });
                                    }
                                };
                                recyclerView.setLayoutManager(lm);
                                recyclerView.setAdapter(areaAdapter);
                            } catch (Exception e) {

                            }
                        }

                    }
                };
                // Attaches the second-level list, laid out vertically by the default
                // LinearLayoutManager, to the top-level row.
                recyclerView.setLayoutManager(lm);
                recyclerView.setAdapter(cityAdapter);
            } catch (Exception e) {

            }
        }

    }




}
