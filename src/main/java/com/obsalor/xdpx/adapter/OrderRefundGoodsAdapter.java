/*
 * Binds the rows of an order's refunded goods list and picks one of two row layouts from the order
 * held by the adapter. When an order is set and its type is anything other than "GENERAL_ORDER",
 * the row shows a direct-pay block: the order logo, the item price in yuan, and a payment label
 * and time taken from the order's status and pay type. Otherwise the general block shows the
 * item's name, classification, refunded quantity, unit and total price, and its remark. The
 * no-argument constructor leaves the order null, so every row then takes the general branch.
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumOrderGoodsType;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.List;

public class OrderRefundGoodsAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderRefundBean.RefundGoodsListBean, BaseViewHolder> {

    /**
     * Shared by every row, so all rows of one adapter use the same layout branch.
     */
    private OrderDetailsBean orderDetailsBean;

    public OrderRefundGoodsAdapter() {
        super(R.layout.item_order_detail_refund_goods_list);
    }

    public OrderRefundGoodsAdapter(OrderDetailsBean orderDetailsBean, @Nullable List<OrderDetailsBean.OrderRefundBean.RefundGoodsListBean> data) {
        super(R.layout.item_order_detail_refund_goods_list, data);
        this.orderDetailsBean = orderDetailsBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderRefundBean.RefundGoodsListBean item) {

        // A null order type counts as not general, so it also takes the direct-pay branch.
        if (orderDetailsBean != null && (orderDetailsBean.getType() == null || !orderDetailsBean.getType().equals("GENERAL_ORDER"))) {
            helper.setGone(R.id.general_layout, false);
            helper.setGone(R.id.direct_pay_layout, true);


            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.pay_logo), orderDetailsBean.getLogo());
            // Price is in cents and scaled by 0.01 with two decimals, e.g. 1999 becomes "￥19.99".
            helper.setText(R.id.price, "￥" + String.format("%.2f", item.getPrice() * 0.01));
            // WAIT_PAY and OVERDUE both hide the pay-type icon and show the creation time. Any
            // other status is treated as paid and shows the pay time.
            if (orderDetailsBean.getStatus().equals("WAIT_PAY")) {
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
                // Only "ALIPAY" and "WECHAT" are matched by name. Every other pay type shows the
                // balance icon and label.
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

            // Any item type other than the name of the CASH constant, including an empty or
            // missing one, shows as reserve. Count and total use the refunded quantity: 500 × 3 =
            // 1500 cents before formatting.
            helper.setText(R.id.tv_goodsName, item.getName())
                    .setText(R.id.tv_goodsType, item.getClassify() + "  " + (TextUtils.equals(EnumOrderGoodsType.CASH.name(), item.getType()) ? "现货" : "预定"))
                    .setVisible(R.id.tv_postTime, false)
                    .setText(R.id.tv_goodsCount, "x" + item.getRefundNum())
                    .setText(R.id.tv_singlePrice, PublicUtils.getDisplayPrice(item.getPrice()))
                    .setText(R.id.tv_totalPrice, PublicUtils.getDisplayPrice(item.getPrice() * item.getRefundNum()));
            // The refund button and refund count from the shared row layout never show in this
            // list.
            helper.getView(R.id.tv_refund).setVisibility(View.GONE);
            helper.getView(R.id.tv_refundCount).setVisibility(View.GONE);

            // The remark view is shown only for a non-null, non-empty remark. Because views are
            // recycled, it is hidden again otherwise.
            if (item.getRemark() != null && !item.getRemark().equals("")) {
                helper.setGone(R.id.tv_remark, true);
                helper.setText(R.id.tv_remark, item.getRemark());
            } else {
                helper.setGone(R.id.tv_remark, false);
            }


        }


    }
}
