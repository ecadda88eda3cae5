/*
 * Shows supplier quotes as RecyclerView rows, each with seller details, an optional remark with a
 * horizontal image strip, a horizontal row of certification tags and a nested PurchasePartAdapter
 * listing the quote's parts. Callers run parsData on the list first, because the part list shows
 * the flattened items that parsData stores on each quote. Tapping add or reduce changes the shared
 * part-item bean in place. The totalPrice fields are then rebuilt over every quote and passed to
 * onItemSelect. convert does the same rebuild each time a row binds, so the listener always
 * receives totals for the whole data set.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.InvoiceUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.wikikii.bannerlib.banner.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购中心(报价列表)
 */

public class PurchaseAdapter extends CommonAdapter<QuoteListBean> {

    /**
     * Running totals shared by all rows, reset and rebuilt by totalPrice(); they are only fresh
     * right after that call.
     */
    double totalPrice = 0;
    int totalNum = 0;

    private OnItemClickListener mOnItemClickListener;

    private Activity mActivity;

    public PurchaseAdapter(Activity activity, List<QuoteListBean> datas) {
        super(activity, R.layout.purchase_item_layout, datas);
        mActivity = activity;
    }

    /**
     * Flattens each quote's part groups into one list stored with setPartItemListBeans; a null or
     * empty list does nothing. For example, groups holding 2 and 1 items give a flat list of 3,
     * and each item is named after its group's subName.
     */
    public static void parsData(List<QuoteListBean> list) {
        if (!CollectionUtils.isNullOrEmpty(list)) {
            for (QuoteListBean bean : list) {
                List<QuoteListBean.QuotePartListBean.PartItemListBean> lists = new ArrayList<>();
                for (QuoteListBean.QuotePartListBean partbean : bean.getQuotePartList()) {
                    // Groups with a null item list add nothing, so such a quote can end up with an
                    // empty flat list.
                    if (partbean.getPartItemList() != null)
                        for (QuoteListBean.QuotePartListBean.PartItemListBean listBean : partbean.getPartItemList()) {
                            listBean.setName(partbean.getSubName());
                            lists.add(listBean);
                        }
                }
                bean.setPartItemListBeans(lists);
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, QuoteListBean quoteListBean, int position) {
        // Each bind recounts the whole data set, not just this row, and passes the totals on; with
        // no listener nothing is counted.
        if (mOnItemClickListener != null) {
            totalPrice();
            mOnItemClickListener.onItemSelect(totalPrice, totalNum);
        }
        // A non-positive autoSellerId gets the placeholder drawable; otherwise the logo loads with
        // corner value 5. The no_auth_btn below uses the same test.
        if (quoteListBean.getAutoSellerId() <= 0)
            GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), R.drawable.uncertified_head);
        else
            GlideUtils.loadRound(mContext, (ImageView) holder.getView(R.id.item_iv1), quoteListBean.getLogo(), 5);
        holder.setVisible(R.id.tv_insurance, quoteListBean.isInsurance());
        holder.setText(R.id.item_tv1, quoteListBean.getName());
        holder.setText(R.id.item_tv2, "浏览" + quoteListBean.getBrowse() + "次  拨打" + quoteListBean.getCall() + "次 好评" + quoteListBean.getScore() + "%");
        // An empty or null refund rate is shown as "0".
        holder.setText(R.id.tvSales, "90天内:订单" + quoteListBean.getTrades() + "  配件数" + quoteListBean.getPart() + "  退货数" + quoteListBean.getRefund() + "  退货率" + (!TextUtils.isEmpty(quoteListBean.getRefundRate()) ? quoteListBean.getRefundRate() : "0"));
        holder.setText(R.id.tvOfferTime, "报价时间：" + TimeUtil.stampToDate(quoteListBean.getCreateTime()));
        holder.setText(R.id.tvInvoice, "发票信息：" + InvoiceUtils.format(quoteListBean.getInvoiceType()));
        holder.setText(R.id.item_tv3, quoteListBean.getProvince() + " " + quoteListBean.getCity() + " " + quoteListBean.getRegion() + quoteListBean.getAddress());
        // Only item_iv3 reports a click, always as ITEM_NAME with this row's adapter position.
        holder.setOnClickListener(R.id.item_iv3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                }
            }
        });

        if (quoteListBean.getAutoSellerId() > 0) {
            holder.setVisible(R.id.no_auth_btn, false);
        } else {
            holder.setVisible(R.id.no_auth_btn, true);
        }

        // The remark block shows when there is remark text or at least one image. Each branch also
        // resets the part it doesn't fill, so a recycled row keeps no old text or images.
        if ((quoteListBean.getRemark() != null && !quoteListBean.getRemark().equals("")) || (quoteListBean.getQuoteImageList() != null && quoteListBean.getQuoteImageList().size() > 0)) {
            holder.setVisible(R.id.reamk_layout, true);
            if (quoteListBean.getRemark() != null && !quoteListBean.getRemark().equals("")) {
                holder.setText(R.id.reamk_txt, "卖家留言：" + quoteListBean.getRemark());
            } else {
                holder.setText(R.id.reamk_txt, "");
            }
            if (quoteListBean.getQuoteImageList() != null && quoteListBean.getQuoteImageList().size() > 0) {
                RecyclerView imageRecycler = holder.getView(R.id.qupte_image_rv1);
                EnquiryImageAdapter adapter = new EnquiryImageAdapter(mActivity, R.layout.item_grid_iv6, quoteListBean.getQuoteImageList(), false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                imageRecycler.setLayoutManager(linearLayoutManager);
                imageRecycler.setAdapter(adapter);
            } else {
                ((RecyclerView) holder.getView(R.id.qupte_image_rv1)).setAdapter(null);
            }
        } else {
            holder.setVisible(R.id.reamk_layout, false);
        }

        RecyclerView authRv = holder.getView(R.id.item_rv1);
        RecyclerView partRv = holder.getView(R.id.item_rv2);
        // Both nested lists are hidden first and shown again only when they have data, because row
        // views are reused.
        authRv.setVisibility(View.GONE);
        partRv.setVisibility(View.GONE);
        if (!CollectionUtils.isNullOrEmpty(quoteListBean.getAuthList())) {
            authRv.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The tag's badge character comes from substring tests in a fixed order, and the first
            // match wins. A string that matches none leaves the cell empty. removeAllViews clears
            // the tag left over from a reused cell.
            CommonAdapter authAdapter = new CommonAdapter<String>(mContext, R.layout.item_auth, quoteListBean.getAuthList()) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {

                    LinearLayout layout = holder.getView(R.id.item_lay0);
                    layout.removeAllViews();
                    AutoTab autoTab;
                    if (s.contains("身份证")) {
                        autoTab = new AutoTab(mContext).init("身", s);
                        layout.addView(autoTab);
                        ((LinearLayout.LayoutParams) autoTab.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                    } else if (s.contains("实地")) {
                        autoTab = new AutoTab(mContext).init("实", s);
                        layout.addView(autoTab);
                        ((LinearLayout.LayoutParams) autoTab.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                    } else if (s.contains("营业")) {
                        autoTab = new AutoTab(mContext).init("营", s);
                        layout.addView(autoTab);
                        ((LinearLayout.LayoutParams) autoTab.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                    } else if (s.contains("元")) {
                        autoTab = new AutoTab(mContext).init("保", s);
                        layout.addView(autoTab);
                        ((LinearLayout.LayoutParams) autoTab.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                    }

                }
            };
            authRv.setLayoutManager(linearLayoutManager);
            authRv.setAdapter(authAdapter);
        }
        if (!CollectionUtils.isNullOrEmpty(quoteListBean.getQuotePartList())) {
            partRv.setVisibility(View.VISIBLE);
            partRv.setLayoutManager(new LinearLayoutManager(mContext));
            // Passing false means no position prefix on part names. The list is the same object
            // that parsData stored, so this adapter and the click handler share the beans.
            PurchasePartAdapter purchasePartAdapter = new PurchasePartAdapter(mContext, false, quoteListBean.getPartItemListBeans());
            partRv.setAdapter(purchasePartAdapter);
            purchasePartAdapter.setOnItemClickListener(new PurchasePartAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, PurchasePartAdapter.ViewName viewName, int position) {
                    // The position indexes the same list given to the part adapter, so this is the
                    // exact bean that row shows.
                    QuoteListBean.QuotePartListBean.PartItemListBean bean = quoteListBean.getPartItemListBeans().get(position);
                    if (view.getId() == R.id.add_btn)
                        bean.setNum(bean.getNum() + 1);
                    else if (view.getId() == R.id.reduce_btn) {
                        int num = bean.getNum();
                        // The count never goes below zero: 1 becomes 0, and 0 stays 0.
                        if (num > 0) {
                            num--;
                            bean.setNum(num);
                        }
                    }
                    // Putting the bean back and notifying rebinds just that row, so its number and
                    // reduce button update.
                    purchasePartAdapter.updateChangedItemBean(position, bean);
                    if (mOnItemClickListener != null) {
                        totalPrice();
                        mOnItemClickListener.onItemSelect(totalPrice, totalNum);
                    }
                }
            });
        }


    }

    /**
     * Adds num × price and num over every selected item of every quote. Unselected items are
     * skipped whatever their count. For example, selected items (num 2, price 150) and (num 1,
     * price 300) give totalPrice 600 and totalNum 3.
     */
    private void totalPrice() {
        totalPrice = 0;
        totalNum = 0;
        if (!CollectionUtils.isNullOrEmpty(mDatas)) {
            for (QuoteListBean bean : mDatas) {
                if (!CollectionUtils.isNullOrEmpty(bean.getPartItemListBeans()))
                    for (QuoteListBean.QuotePartListBean.PartItemListBean pbean : bean.getPartItemListBeans())
                        if (pbean.isSelect()) {
                            totalPrice += pbean.getNum() * pbean.getPrice();
                            totalNum += pbean.getNum();
                        }


            }
        }
    }

    /**
     * onItemClick reports row taps; onItemSelect receives the rebuilt totals after a bind or a
     * count change.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemSelect(double totolPrice, int count);
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    /**
     * Every call through the listener is null-checked, so until one is set, taps do nothing and
     * totals are not computed.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

}
