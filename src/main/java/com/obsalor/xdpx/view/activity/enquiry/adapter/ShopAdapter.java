/*
 * Lists quoted shops, each row showing the shop name above a nested ShopPartAdapter list of up to
 * four of its quoted parts. Binding walks the shop's part groups, collects the first four parts
 * and gathers the selected ones into a QuoteOrderBean built from the shop's fields. The whole row
 * stays collapsed unless at least one of those four is selected. Plus and minus taps in the nested
 * list change the part's count, set its selected state from that count, rebind the part row, keep
 * the bean's part list in step, and then report the bean through onItemSelect.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {
    private ShopAdapter.OnItemClickListener mOnItemClickListener;
    private Context context;
    private int resourceId;
    /**
     * Backing data, indexed by adapter position; updateChangedItemBean replaces entries in it.
     */
    private List<QuoteListBean> quoteList;

    public ShopAdapter(Context context, int ResourceId, List<QuoteListBean> quoteList) {
        this.context = context;
        this.resourceId = ResourceId;
        this.quoteList = quoteList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ShopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        QuoteListBean quote = quoteList.get(position);
        if (quote != null) {
            viewHolder.shopname.setText(quote.getName());//名称
            // The row starts collapsed on every bind and opens only when one of the shown parts is
            // selected, so a recycled row never keeps the previous shop's visibility.
            viewHolder.setVisibility(false);
            if (quote.getQuotePartList() != null && quote.getQuotePartList().size() > 0) {
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                List<QuoteListBean.QuotePartListBean.PartItemListBean> partList = new ArrayList<>();
                // partList holds the parts shown in the nested list; list1 holds only the selected
                // ones among them and becomes the order bean's part list.
                List<QuoteListBean.QuotePartListBean.PartItemListBean> list1 = new ArrayList<>();
                for (QuoteListBean.QuotePartListBean quotePartListBean : quote.getQuotePartList()) {
                    if (quotePartListBean.getPartItemList() != null) {
                        for (QuoteListBean.QuotePartListBean.PartItemListBean bean : quotePartListBean.getPartItemList()) {
                            if (partList.size() < 4) { // 限制只展示前4条数据
                                // This overwrites the part's name with its group's sub-name. The
                                // selected list holds these same bean objects.
                                bean.setName(quotePartListBean.getSubName());//名称
                                if (bean.isSelect()) {
                                    viewHolder.setVisibility(true);
                                    list1.add(bean);
                                }
                                partList.add(bean);
                            } else {
                                // The break leaves only the inner loop, so later groups are still
                                // visited but each one stops at once; with groups of 3 and 2
                                // parts, all 3 of the first and 1 of the second are shown.
                                break;
                            }
                        }
                    }
                }
                // A fresh layout manager and nested adapter are built on each bind, over this
                // shop's own partList.
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                final ShopPartAdapter purchasePartAdapter = new ShopPartAdapter(context, R.layout.purchase_shop_part_item, partList);
                viewHolder.recyclerView.setAdapter(purchasePartAdapter);
                // The order bean takes the shop's id, name, seller, enquiry user, logo, remark,
                // user and vehicle fields, plus the selected parts.
                QuoteOrderBean quoteOrderBean = new QuoteOrderBean();
                quoteOrderBean.setId(quote.getId());
                quoteOrderBean.setName(quote.getName());
                quoteOrderBean.setAutoSellerId(quote.getAutoSellerId());
                quoteOrderBean.setEnquiryUserId(quote.getEnquiryUserId());
                quoteOrderBean.setLogo(quote.getLogo());
                quoteOrderBean.setRemark(quote.getRemark());
                quoteOrderBean.setUserId(quote.getUserId());
                quoteOrderBean.setVehicleSerie(quote.getVehicleSerie());
                quoteOrderBean.setVehicleBrand(quote.getVehicleBrand());
                quoteOrderBean.setPartItemList(list1);
                final List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemListBeanList = quoteOrderBean.getPartItemList();
                purchasePartAdapter.setOnItemClickListener(new ShopPartAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final ShopPartAdapter.ViewName viewName, int position) {
                        // The position is the one captured when the part row was bound; the bean
                        // at that place in partList is changed directly.
                        final QuoteListBean.QuotePartListBean.PartItemListBean item = partList.get(position);
                        // Taps that isFastDoubleClick flags are dropped entirely, with no count
                        // change and no callback.
                        if (!ButtonClickUtil.isFastDoubleClick(1)) {
                            if (view.getId() == R.id.add_btn) {
                                // Plus raises the count by one; minus lowers it but never below
                                // zero, so a part at 1 goes to 0 and one at 0 stays at 0.
                                item.setNum(item.getNum() + 1);
                            } else if (view.getId() == R.id.reduce_btn) {
                                if (item.getNum() > 0) {
                                    item.setNum(item.getNum() - 1);
                                }
                            }

                            // Selection follows the count: a part going from 2 down to 1 stays
                            // selected, and at 0 it becomes unselected, which also collapses its
                            // nested row on rebind.
                            if (item.getNum() > 0) {
                                item.setSelect(true);
                            } else {
                                item.setSelect(false);
                            }
                            // Writes the bean back at the same position and rebinds that nested
                            // row so its count and minus button update.
                            purchasePartAdapter.updateChangedItemBean(position, item);
                            int insertSize = -1;
                            boolean isAdd = true;
                            // Parts are matched by object identity, so two parts with the same
                            // sub-name and price stay separate entries.
                            for (int i = 0; i < partItemListBeanList.size(); i++) {
                                if (item == partItemListBeanList.get(i)) {
                                    insertSize = i;
                                    isAdd = false;
                                    break;
                                }
                            }
                            // A selected part not yet listed is appended. A listed part that is still
                            // selected is replaced with the updated bean, and one that is no
                            // longer selected is removed.
                            if (isAdd) {
                                if (item.isSelect()) {
                                    partItemListBeanList.add(item);
                                }
                            } else {
                                if (item.isSelect()) {
                                    partItemListBeanList.set(insertSize, item);
                                } else {
                                    partItemListBeanList.remove(insertSize);
                                }
                            }
                            // The listener gets the whole order bean after every accepted tap,
                            // including taps that leave nothing selected.
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemSelect(quoteOrderBean);
                            }
                        }
                    }
                });
            }
        }
    }


    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    /**
     * Replaces a shop and rebinds its row, which rebuilds its nested parts list and order bean
     * from the new data.
     */
    public void updateChangedItemBean(int pos, QuoteListBean item) {
        quoteList.set(pos, item);
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return quoteList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_name)
        TextView shopname;
        @BindView(R.id.queto_list)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Collapsing needs both GONE and a 0-by-0 size so the row takes no room in the list;
         * showing it again restores wrap-content height and full width.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

    }

    /**
     * onItemSelect is called with the shop's order bean after each quantity change in its nested
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName name, int position);

        void onItemSelect(QuoteOrderBean itemBean);
    }

    public void setOnItemClickListener(ShopAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
