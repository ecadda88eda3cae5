/*
 * Lists the goods of a refund record, one row per goods entry, and takes order-wide data from the
 * refund bean passed in. Rows of a general order show name, kind, shipping days, count, unit
 * price, remark and a refunded or pending count. Rows of any other order use the direct-payment
 * layout, with an avatar, price, refund badge, and either the pay method with pay time or an
 * unpaid/closed label with creation time. isSeller decides whether the buyer's or the seller's
 * avatar is loaded.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumOrderGoodsType;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.List;

public class ReOrderGoodsAdapter extends BaseQuickAdapter<OrderDetailsBean.GoodsListBean, BaseViewHolder> {

    /**
     * Order-wide data shared by every row. Its orderMain supplies type, logo, pay time and pay
     * type, while status, creation time and the buyer and seller info come from the bean itself.
     */
    private RefundDetailsBean orderDetailsBean;

    private boolean isSeller;

    /**
     * Leaves the refund bean null and isSeller false.
     */
    public ReOrderGoodsAdapter() {
        super(R.layout.item_order_detail_goods_list);
    }

    public ReOrderGoodsAdapter(RefundDetailsBean item, boolean seller, @Nullable List<OrderDetailsBean.GoodsListBean> data) {
        super(R.layout.item_order_detail_goods_list, data);
        orderDetailsBean = item;
        isSeller = seller;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.GoodsListBean item) {

        // General orders take the first branch. Any other type, or a null refund bean, takes the
        // direct-payment branch.
        if (orderDetailsBean != null && orderDetailsBean.getOrderMain().getType() != null &&
                orderDetailsBean.getOrderMain().getType().equals("GENERAL_ORDER")) {
            // setGone shows the view when its flag is true and hides it when false, so this pair
            // swaps the two layouts.
            helper.setGone(R.id.general_layout, true);//普通订单 普通订单显示 直付订单隐藏
            helper.setGone(R.id.direct_pay_layout, false);// 直付订单隐藏
            // The item type is compared with the constant names, so an empty or missing type shows
            // as reserve. tv_postTime shows only for RESERVE goods with a nonzero day count.
            helper.setText(R.id.tv_goodsName, item.getName())
                    .setText(R.id.tv_goodsType, (item.getClassify() == null ? "" : item.getClassify()).concat("  ").concat(TextUtils.equals(EnumOrderGoodsType.CASH.name(), item.getType()) ? "现货" : "预定"))
                    .setVisible(R.id.tv_postTime, TextUtils.equals(EnumOrderGoodsType.RESERVE.name(), item.getType()) && item.getDays() != 0)
                    .setText(R.id.tv_postTime, item.getDays() + "天内发货")   //发货
                    .setText(R.id.tv_goodsCount, "x" + item.getNum())
                    .setText(R.id.tv_singlePrice, PublicUtils.getDisplayPrice(item.getPrice()));

            // A completed refund count wins over a pending one. For example, refundNum 1 with
            // waitRefundNum 2 shows 已退款 x1, and both zero hides the badge and count.
            if (item.getRefundNum() != 0) {
                helper.setText(R.id.tv_refund,"已退款");
                helper.setText(R.id.tv_refundCount,"x" + item.getRefundNum());
                helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_refundCount).setVisibility(View.VISIBLE);
            } else if (item.getWaitRefundNum() != 0) {
                helper.setText(R.id.tv_refund,"退款中");
                helper.setText(R.id.tv_refundCount,"x" + item.getWaitRefundNum());
                helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_refundCount).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                helper.getView(R.id.tv_refundCount).setVisibility(View.GONE);
            }


            // The remark shows only when it is non-null and non-empty.
            if (item.getRemark() != null && !item.getRemark().equals("")) {//备注
                helper.setGone(R.id.tv_remark, true);
                helper.setText(R.id.tv_remark, item.getRemark());
            } else {
                helper.setGone(R.id.tv_remark, false);
            }


        } else {
            helper.setGone(R.id.general_layout, false);//普通订单 普通订单隐藏 直付订单显示
            helper.setGone(R.id.direct_pay_layout, true);// 直付订单显示
            //-------------------------------------------直付状态赋值----------------------------------------------------
            //主订单图片
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.pay_logo), orderDetailsBean.getOrderMain().getLogo());
            if (isSeller) {//买家赋值
                // The avatar and the main-order logo above both target the same pay_logo view, and
                // the avatar load is issued last.
                GlideUtils.load(mContext, (ImageView) helper.getView(R.id.pay_logo), orderDetailsBean.getBuyerInfo().getLogo());//赋值头像
            } else {//卖家赋值

                GlideUtils.load(mContext, (ImageView) helper.getView(R.id.pay_logo), orderDetailsBean.getSellerInfo().getLogo());//赋值头像
            }
            // Price is held in hundredths, so 500 shows ￥5.00. The decimal mark follows the
            // default locale.
            helper.setText(R.id.price, "￥" + String.format("%.2f", (double) item.getPrice() * 0.01));//价钱
            if (item.getRefundNum() != 0) {
                helper.setGone(R.id.refund_layout, true);
            }




            // The refund block shows for both completed and pending refunds, and tv_refund tells
            // them apart. With neither, it is hidden, which also resets a reused row.
            if (item.getRefundNum() != 0) {
                helper.setText(R.id.tv_refund,"已退款");
                helper.getView(R.id.refund_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.refundtitle).setVisibility(View.VISIBLE);
            } else if (item.getWaitRefundNum() != 0) {
                helper.setText(R.id.tv_refund,"退款中");
                helper.getView(R.id.refund_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.refundtitle).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.refund_layout).setVisibility(View.GONE);
                helper.getView(R.id.refundtitle).setVisibility(View.GONE);
            }


            // Status and creation time are read from the refund bean, while pay time and pay type
            // come from its orderMain. A pay type other than ALIPAY or WECHAT is shown as balance
            // payment.
            if (orderDetailsBean.getStatus().equals("WAIT_PAY")) { //待支付
                helper.setGone(R.id.paytype_img, false);//支付图标隐藏
                helper.setText(R.id.paytype_txt, "待支付");//待支付
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));//下单时间--
            } else if (orderDetailsBean.getStatus().equals("OVERDUE")) { //逾期 - 交易关闭
                helper.setGone(R.id.paytype_img, false);//支付图标隐藏
                helper.setText(R.id.paytype_txt, "交易已关闭");
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));
            } else {
                helper.setGone(R.id.paytype_img, true);//支付图标显示
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getOrderMain().getPayTime()));//支付时间
                if (orderDetailsBean.getOrderMain().getPayType().equals("ALIPAY")) {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_ali);
                    helper.setText(R.id.paytype_txt, "支付宝支付");
                } else if (orderDetailsBean.getOrderMain().getPayType().equals("WECHAT")) {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_wx);
                    helper.setText(R.id.paytype_txt, "微信支付");//微信支付
                } else {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_money);
                    helper.setText(R.id.paytype_txt, "余额支付");//余额支付
                }

            }

        }
    }
}
