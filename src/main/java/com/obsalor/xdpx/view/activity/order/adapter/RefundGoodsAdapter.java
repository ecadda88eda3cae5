/*
 * Binds each refund goods entry to a list row and picks one of two layouts from the order type in
 * the refund details. For "GENERAL_ORDER" orders it fills the goods layout with a styled
 * classification line, name, refund quantity and prices. For any other type, or when no details
 * were given, it shows the direct-pay layout with the other party's logo, amount, status text and
 * time. The refund details and seller flag are set at construction and shared by every row.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.List;

public class RefundGoodsAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderRefundBean.RefundGoodsListBean, BaseViewHolder> {

    /**
     * Leaves orderDetailsBean null and isSeller false, so every bound row takes the direct-pay
     * branch.
     */
    public RefundGoodsAdapter() {
        super(R.layout.item_order_detail_refund_goods_list);
    }

    public RefundGoodsAdapter(RefundDetailsBean orderDetailsBean,
                              @Nullable List<OrderDetailsBean.OrderRefundBean.RefundGoodsListBean> orderGoodsListBeens,boolean isSeller) {
        super(R.layout.item_order_detail_refund_goods_list, orderGoodsListBeens);
        this.orderDetailsBean = orderDetailsBean;
        this.isSeller = isSeller;
    }

    /**
     * Shared by all rows; supplies the order type, status, party logos, creation time and pay
     * details.
     */
    private RefundDetailsBean orderDetailsBean;
    /**
     * Chooses whose logo a direct-pay row shows: the buyer's when true, the seller's when false.
     */
    private boolean isSeller;

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailsBean.OrderRefundBean.RefundGoodsListBean refundGoodsListBean) {
        if (orderDetailsBean != null && orderDetailsBean.getOrderMain().getType() != null&&orderDetailsBean.getOrderMain().getType().equals("GENERAL_ORDER")){
            // setGone shows the view when passed true and removes it from the layout when false,
            // so exactly one of the two layouts is visible.
            holder.setGone(R.id.general_layout, true);
            holder.setGone(R.id.direct_pay_layout, false);
            if (refundGoodsListBean.getGoods() != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(refundGoodsListBean.getGoods().getClassify());
                if (TextUtils.equals("原厂件", refundGoodsListBean.getGoods().getClassify())) {
                    String packageCode = "(含标 编码 包装)";
                    ssb.append(packageCode);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FB7D23"));
                    // Index 3 is the end of the three-character classification, so only the
                    // appended bracket text is coloured orange.
                    ssb.setSpan(colorSpan, 3, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (TextUtils.equals("品牌件", refundGoodsListBean.getGoods().getClassify())) {
                    // The brand name is appended in parentheses without a colour span.
                    String brandName = "(" + refundGoodsListBean.getGoods().getBrandName() + ")";
                    ssb.append(brandName);
                }
                if (!TextUtils.isEmpty(refundGoodsListBean.getGoods().getType())) {

                    // RESERVE appends a reservation label plus the reserve hour name if present,
                    // CASH appends an in-stock label, and any other type adds nothing.
                    if (TextUtils.equals("RESERVE", refundGoodsListBean.getGoods().getType())) {
                        String durationDesc = "  预定";
                        ssb.append(durationDesc);
                        if (!TextUtils.isEmpty(refundGoodsListBean.getGoods().getReserveHourName())) {
                            ssb.append(refundGoodsListBean.getGoods().getReserveHourName());
                        }
                    } else if (TextUtils.equals("CASH", refundGoodsListBean.getGoods().getType())) {
                        String durationDesc = "  现货";

                        ssb.append(durationDesc);
                    }
                }
                // 质保期在预售件类型后面
                if (!TextUtils.isEmpty(refundGoodsListBean.getGoods().getWarrantyHourName())) {
                    ssb.append("  质保期" + refundGoodsListBean.getGoods().getWarrantyHourName());
                }

                holder.setText(R.id.tv_goodsType, ssb);

                // The else branch hides the remark so a recycled row does not keep an earlier
                // item's remark.
                if (!TextUtils.isEmpty(refundGoodsListBean.getGoods().getRemark())) {
                    holder.setGone(R.id.tv_remark,true);

                    holder.setText(R.id.tv_remark, "备注：" + refundGoodsListBean.getGoods().getRemark());

                } else {
                    holder.setGone(R.id.tv_remark,false);


                }
            }
            // Post time is made invisible but keeps its space; the total is refund count times
            // unit price, e.g. 2 × 1500 = 3000, before getDisplayPrice formats it.
            holder.setText(R.id.tv_goodsName, refundGoodsListBean.getName())
                    .setVisible(R.id.tv_postTime, false)
                    .setText(R.id.tv_goodsCount, "x" + refundGoodsListBean.getRefundNum())
                    .setText(R.id.tv_singlePrice, PublicUtils.getDisplayPrice(refundGoodsListBean.getPrice()))
                    .setText(R.id.tv_totalPrice, PublicUtils.getDisplayPrice(refundGoodsListBean.getRefundNum() * refundGoodsListBean.getPrice()));
            // Refund labels stay hidden in this view.
            holder.getView(R.id.tv_refund).setVisibility(View.GONE);
            holder.getView(R.id.tv_refundCount).setVisibility(View.GONE);
        }else {
            holder.setGone(R.id.general_layout, false);
            holder.setGone(R.id.direct_pay_layout, true);
            if (isSeller){
                GlideUtils.load(mContext,(ImageView)holder.getView(R.id.pay_logo),orderDetailsBean.getBuyerInfo().getLogo());
            }else {
                GlideUtils.load(mContext,(ImageView)holder.getView(R.id.pay_logo),orderDetailsBean.getSellerInfo().getLogo());
            }
            // The price is read in hundredths, so 1999 is shown as ￥19.99.
            holder.setText(R.id.price,"￥"+String.format("%.2f", refundGoodsListBean.getPrice() * 0.01));
            // Unpaid and overdue orders hide the payment icon and show the creation time; every
            // other status shows the pay time with an icon and label chosen by pay type.
            if (orderDetailsBean.getStatus().equals("WAIT_PAY")){
                holder.setGone(R.id.paytype_img, false);
                holder.setText(R.id.paytype_txt, "待支付");
                holder.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));
            }else if (orderDetailsBean.getStatus().equals("OVERDUE")){
                holder.setGone(R.id.paytype_img, false);
                holder.setText(R.id.paytype_txt, "交易已关闭");
                holder.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));
            }else {
                holder.setGone(R.id.paytype_img, true);
                holder.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getOrderMain().getPayTime()));
                // ALIPAY and WECHAT get their own icons; any other pay type falls through to the
                // balance icon and label.
                if (orderDetailsBean.getOrderMain().getPayType().equals("ALIPAY")){
                    GlideUtils.load(mContext, (ImageView)holder.getView(R.id.paytype_img), R.drawable.paytype_ali);
                    holder.setText(R.id.paytype_txt,"支付宝支付");
                }else if (orderDetailsBean.getOrderMain().getPayType().equals("WECHAT")){
                    GlideUtils.load(mContext, (ImageView)holder.getView(R.id.paytype_img), R.drawable.paytype_wx);
                    holder.setText(R.id.paytype_txt,"微信支付");
                }else {
                    GlideUtils.load(mContext, (ImageView)holder.getView(R.id.paytype_img), R.drawable.paytype_money);
                    holder.setText(R.id.paytype_txt,"余额支付");
                }
            }

        }

    }

}
