/*
 * Lists an order's goods so the user can pick what to refund, keeping each item's selection flag
 * and apply count on the item beans themselves. A row uses the direct-pay layout when no order is
 * set or its type is not "GENERAL_ORDER". Otherwise it uses the general layout, which has a
 * quantity stepper bounded by the refundable count. The stepper listeners, changeItemSelected and
 * selectAll each change the beans, refresh the affected rows and report the new state through
 * OnPriceChange. That report carries getTotalPrice, the sum of price times apply count over
 * selected items, formatted, together with the all-selected state.
 */
package com.obsalor.xdpx.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.List;

public class RefundOrderListAdapter extends BaseQuickAdapter<OrderDetailsBean.GoodsListBean, BaseViewHolder> {


    /**
     * When null, every row takes the direct-pay branch and shows blank pay text and time.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Optional. While unset, selection and count changes are applied but not reported.
     */
    private OnPriceChange onPriceChange;


    public RefundOrderListAdapter(OrderDetailsBean orderDetailsBean, @Nullable List<OrderDetailsBean.GoodsListBean> data) {
        super(R.layout.item_refund_order_list, data);
        this.orderDetailsBean = orderDetailsBean;
    }

    public RefundOrderListAdapter() {
        super(R.layout.item_refund_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.GoodsListBean item) {
        // Refundable count is the ordered number minus the refunded and waiting-to-refund numbers,
        // e.g. 5 - 2 - 1 = 2. It is shown as the row count and caps the add button.
        final int canRefundCount = item.getNum() - item.getRefundNum() - item.getWaitRefundNum();
        // Checking for null first means the general branch below only runs with a non-null order,
        // so its getLogo call has an order to read.
        if (orderDetailsBean == null || orderDetailsBean.getType() == null || !orderDetailsBean.getType().equals("GENERAL_ORDER")) {
            helper.setGone(R.id.general_layout, false);
            helper.setGone(R.id.direct_pay_layout, true);

            if (orderDetailsBean != null) {
                GlideUtils.load(mContext, (ImageView) helper.getView(R.id.pay_logo), orderDetailsBean.getLogo());
            }
            helper.setText(R.id.price, "￥" + String.format("%.2f", item.getPrice() * 0.01));
            helper.getView(R.id.iv_isSelect).setSelected(item.isSelect());
            // With no order, the pay icon is hidden and the pay text and time are cleared, so
            // recycled rows show nothing stale.
            if (orderDetailsBean == null) {
                helper.setGone(R.id.paytype_img, false);
                helper.setText(R.id.paytype_txt, "");
                helper.setText(R.id.time, "");
            } else if (orderDetailsBean.getStatus().equals("WAIT_PAY")) {
                helper.setGone(R.id.paytype_img, false);
                helper.setText(R.id.paytype_txt, "待支付");
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));
            } else if (orderDetailsBean.getStatus().equals("OVERDUE")) {
                helper.setGone(R.id.paytype_img, false);
                helper.setText(R.id.paytype_txt, "交易已关闭");
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));
            } else {
                helper.setGone(R.id.paytype_img, true);
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getPayTime()));
                if (orderDetailsBean.getPayType().equals("ALIPAY")) {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_ali);
                    helper.setText(R.id.paytype_txt, "支付宝支付");
                } else if (orderDetailsBean.getPayType().equals("WECHAT")) {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_wx);
                    helper.setText(R.id.paytype_txt, "微信支付");
                } else {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_money);
                    helper.setText(R.id.paytype_txt, "余额支付");
                }

            }
        } else {
            helper.setGone(R.id.general_layout, true);
            helper.setGone(R.id.direct_pay_layout, false);
            helper.getView(R.id.iv_isSelect).setSelected(item.isSelect());
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.iv_goods), orderDetailsBean.getLogo());
            helper.setText(R.id.tv_goodsName, item.getName());
            // Starts from the classification text and appends suffixes to it.
            SpannableStringBuilder spb = new SpannableStringBuilder(item.getClassify());//原厂件(含标 编码 包装)
            if (TextUtils.equals("原厂件", item.getClassify())) {
                spb.append("(含标 编码 包装)");
                // Colouring starts at index 3, the length of the three-character classification,
                // so only the appended bracket text turns orange.
                spb.setSpan(new ForegroundColorSpan(Color.parseColor("#FB7D23")), 3, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (TextUtils.equals("品牌件", item.getClassify())) {
                spb.append("(" + item.getBrandName() + ")");
            }
            // Only an exact "RESERVE" type shows the reserve label with its hour name. Any other
            // value, including null, shows in stock.
            if (TextUtils.equals("RESERVE", item.getType())) {
                spb.append("  预定" + item.getReserveHourName());
            } else {
                spb.append("  现货");
            }
            spb.append("  质保期" + item.getWarrantyHourName());
            helper.setText(R.id.tv_goodsType, spb);
            // The remark view shows only for a non-empty remark, but its text is set either way
            // with the prefix.
            helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.getRemark()));
            helper.setText(R.id.tv_remark, "备注：" + item.getRemark());
            helper.setText(R.id.tv_goodsCount, "x" + canRefundCount);
            helper.setText(R.id.tv_singlePrice, PublicUtils.getDisplayPrice(item.getPrice()));
            helper.setText(R.id.tv_applyCount, item.getApplyCount() + "");

            // Same value as canRefundCount. Rows with something left get dark text. Rows with
            // nothing left are forced selected and greyed, so they never keep isAllSelected false.
            if ((item.getNum() - item.getRefundNum() - item.getWaitRefundNum()) > 0) {
                helper.setTextColor(R.id.tv_goodsName, mContext.getResources().getColor(R.color.text33))
                        .setTextColor(R.id.tv_goodsCount, mContext.getResources().getColor(R.color.text33))
                        .setTextColor(R.id.tv_singlePrice, mContext.getResources().getColor(R.color.text33))
                        .setTextColor(R.id.tv_applyCount, mContext.getResources().getColor(R.color.text33));
                GlideUtils.load(mContext, (ImageView) helper.getView(R.id.iv_isSelect), R.drawable.selector_select_bg);
            } else {
                item.setSelect(true);
                helper.setTextColor(R.id.tv_goodsName, mContext.getResources().getColor(R.color.text99))
                        .setTextColor(R.id.tv_goodsCount, mContext.getResources().getColor(R.color.text99))
                        .setTextColor(R.id.tv_singlePrice, mContext.getResources().getColor(R.color.text99))
                        .setTextColor(R.id.tv_applyCount, mContext.getResources().getColor(R.color.text99));
                GlideUtils.load(mContext, (ImageView) helper.getView(R.id.iv_isSelect), R.drawable.check_box_default);
            }
            // Listeners are re-created on every bind and capture this row's item and holder.
            helper.getView(R.id.tv_subtract).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unselected item with a positive apply count becomes selected when
                    // decremented.
                    if (!item.isSelect() && item.getApplyCount() > 0) {
                        item.setSelect(true);
                    }
                    // Decrements with a floor of 1, e.g. 3 → 2, 2 → 1, 1 stays 1.
                    item.setApplyCount(item.getApplyCount() - 1 > 1 ? item.getApplyCount() - 1 : 1);
                    // Rebinding the row recomputes the stepper enabled states and colours from the
                    // new count.
                    notifyItemChanged(helper.getLayoutPosition());
                    if (onPriceChange != null) {
                        onPriceChange.onPriceChange(PublicUtils.getDisplayPrice(getTotalPrice()), isAllSelected());
                    }
                }
            });


            helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!item.isSelect()) {
                        item.setSelect(true);
                    }
                    // Selects the item and increments up to the refundable count, e.g. with a cap
                    // of 2, 1 → 2 and 2 stays 2.
                    item.setApplyCount(item.getApplyCount() + 1 < canRefundCount ? item.getApplyCount() + 1 : canRefundCount);
                    notifyItemChanged(helper.getLayoutPosition());
                    if (onPriceChange != null) {
                        onPriceChange.onPriceChange(PublicUtils.getDisplayPrice(getTotalPrice()), isAllSelected());
                    }
                }
            });




            // Subtract works only above 1, and add only below the refundable count, so a cap of 0
            // disables add.
            helper.getView(R.id.tv_subtract).setEnabled(item.getApplyCount() > 1);
            helper.getView(R.id.tv_add).setEnabled(item.getApplyCount() < canRefundCount);
        }


    }


    /**
     * Toggles the item at adapter position pos, so pos must be a valid index into getData. Then it
     * refreshes that row and reports the new total.
     */
    public void changeItemSelected(int pos) {
        OrderDetailsBean.GoodsListBean data = getData().get(pos);
        data.setSelect(!data.isSelect());
        notifyItemChanged(pos);
        if (onPriceChange != null) {
            onPriceChange.onPriceChange(PublicUtils.getDisplayPrice(getTotalPrice()), isAllSelected());
        }
    }

    /**
     * Reports isSelect directly as the all-selected flag instead of recomputing it.
     */
    public void selectAll(boolean isSelect) {
        for (OrderDetailsBean.GoodsListBean orderGoodsList : getData()) {
            orderGoodsList.setSelect(isSelect);
        }
        notifyDataSetChanged();
        if (onPriceChange != null) {
            onPriceChange.onPriceChange(PublicUtils.getDisplayPrice(getTotalPrice()), isSelect);
        }
    }

    /**
     * Returns true for an empty list, since no item is selected.
     */
    public boolean isAllUnSelected() {
        boolean isAllUnSelected = true;
        for (OrderDetailsBean.GoodsListBean orderGoodsList : getData()) {
            if (orderGoodsList.isSelect()) {
                isAllUnSelected = false;
                break;
            }
        }
        return isAllUnSelected;
    }

    /**
     * Also returns true for an empty list, since no item is unselected.
     */
    public boolean isAllSelected() {
        boolean isAllSelected = true;
        for (OrderDetailsBean.GoodsListBean orderGoodsList : getData()) {
            if (orderGoodsList.isSelect() == false) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    /**
     * Sums price times apply count over selected items only, e.g. 1200 × 2 + 500 × 1 = 2900,
     * before display formatting.
     */
    public long getTotalPrice() {
        long totalPrice = 0;

        for (OrderDetailsBean.GoodsListBean orderGoodsList : getData()) {
            if (orderGoodsList.isSelect()) {
                totalPrice += orderGoodsList.getPrice() * orderGoodsList.getApplyCount();
            }
        }
        return totalPrice;
    }

    public void setOnPriceChange(OnPriceChange onPriceChange) {
        this.onPriceChange = onPriceChange;
    }

    /**
     * Receives the formatted total and whether every item is selected.
     */
    public interface OnPriceChange {
        void onPriceChange(String price, boolean isAllSelected);
    }
}
