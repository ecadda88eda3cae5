/*
 * Renders a read-only preview of a Carchildren tree up to four adapter levels deep. A top-level
 * row shows name and logo, then either the "all" label when isAllSub is set or a nested
 * RecyclerView. That nested list gets a new adapter on every bind, built from the item's children.
 * The same choice repeats at the second level (item_select_one) and the third (item_select_two).
 * The fourth level (item_shopcar_rv) shows name and round logo with its checkbox hidden, and no
 * click or check handler is attached at any level.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.shopping.bean.Carchildren;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class PreviewAdapter extends BaseQuickAdapter<Carchildren, BaseViewHolder> {

    ISelectSeriesView callback;

    public PreviewAdapter(RecyclerView recyclerView, int layoutResId, List<Carchildren> data, ISelectSeriesView popViewSelected) {
        super(recyclerView, layoutResId, data);
        this.callback = popViewSelected;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Carchildren item, int position, boolean isScrolling) {

        helper.setText(R.id.item_tv1, item.getName());
        GlideUtils.load(mContext,(ImageView) helper.getView(R.id.item_img),item.getLogo());
        // isAllSub is tested first, so on that path getChildren is never called and the nested
        // list stays hidden.
        if (item.isAllSub()){
            helper.setVisible(R.id.all_txt,true);
            helper.setVisible(R.id.item_rv1,false);
        }else {
            helper.setVisible(R.id.all_txt,false);
            helper.setVisible(R.id.item_rv1,true);
            // Holders are recycled, so every bind gives the nested list a new LinearLayoutManager
            // and adapter, and setAdapter replaces whatever the row showed before. A LayoutManager
            // can belong to only one RecyclerView, which is why one is never reused.
            RecyclerView recyclerView = helper.getView(R.id.item_rv1);
            try {
                LinearLayoutManager lm = new LinearLayoutManager(mContext);
                // Second level, rows from item_select_one; the helper, item and recyclerView names
                // inside shadow the outer ones, so they refer to the child row.
                BaseQuickAdapter cityAdapter = new BaseQuickAdapter<Carchildren, BaseViewHolder>(recyclerView, R.layout.item_select_one, item.getChildren()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, final Carchildren item, int position, boolean isScrolling) {
                        helper.setText(R.id.item_tv1, item.getName());
                        // Same rule as the top level: the "all" label or the nested list, never
                        // both.
                        if (item.isAllSub()){
                            helper.setVisible(R.id.all_txt,true);
                            helper.setVisible(R.id.item_rv1,false);
                        }else {
                            helper.setVisible(R.id.all_txt,false);
                            helper.setVisible(R.id.item_rv1,true);
                            RecyclerView recyclerView = helper.getView(R.id.item_rv1);
                            try {
                                LinearLayoutManager lm = new LinearLayoutManager(mContext);
                                // Third level, rows from item_select_two, the only level that
                                // treats an empty child list specially.
                                BaseQuickAdapter areaAdapter = new BaseQuickAdapter<Carchildren, BaseViewHolder>(recyclerView, R.layout.item_select_two, item.getChildren()) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, final Carchildren item, int position, boolean isScrolling) {
                                        // getChildren must not return null here. An item with no
                                        // children has its name and nested list hidden, and shows
                                        // the "all" label only when allSub.
                                        if (item.getChildren().size()==0){
                                            helper.getView(R.id.item_tv1).setVisibility(View.GONE);
                                            helper.setVisible(R.id.all_txt,item.isAllSub());
                                            helper.setVisible(R.id.item_rv1,false);
                                        }else {
                                            // The name is set visible again because a recycled row
                                            // may have been hidden by the empty-children branch.
                                            helper.getView(R.id.item_tv1).setVisibility(View.VISIBLE);
                                            helper.setText(R.id.item_tv1, item.getName());
                                            if (item.isAllSub()){
                                                helper.setVisible(R.id.all_txt,true);
                                                helper.setVisible(R.id.item_rv1,false);
                                            }else {
                                                helper.setVisible(R.id.all_txt,false);
                                                helper.setVisible(R.id.item_rv1,true);
                                                RecyclerView recyclerView = helper.getView(R.id.item_rv1);
                                                try {
                                                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                                                    // Fourth and deepest level; these rows build no
                                                    // nested list.
                                                    BaseQuickAdapter areaAdapter = new BaseQuickAdapter<Carchildren, BaseViewHolder>(recyclerView, R.layout.item_shopcar_rv, item.getChildren()) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, Carchildren item, int position, boolean isScrolling) {
                                                            helper.setText(R.id.item_tv1, item.getName());
                                                            GlideUtils.loadRound(mContext,(ImageView) helper.getView(R.id.item_iv),item.getLogo());
                                                            CheckBox view = helper.getView(R.id.is_select);
                                                            // The checkbox is hidden on every bind, so leaf rows
                                                            // are display-only.
                                                            view.setVisibility(View.GONE);
                                                        }
                                                    };
                                                    // LinearLayoutManager with the default vertical
                                                    // orientation stacks each nested list top to bottom.
                                                    recyclerView.setLayoutManager(lm);
                                                    recyclerView.setAdapter(areaAdapter);
                                                } catch (Exception e) {

                                                }
                                            }
                                        }

                                    }
                                };
                                recyclerView.setLayoutManager(lm);
                                recyclerView.setAdapter(areaAdapter);
                            } catch (Exception e) {

                            }
                        }

                    }
                };
                // Attaches the second-level list to the top-level row.
                recyclerView.setLayoutManager(lm);
                recyclerView.setAdapter(cityAdapter);
            } catch (Exception e) {

            }
        }
    }




}
