/*
 * Binds each goods entry of one order into a list row, and the order's type decides which of two
 * layouts the row uses. A "GENERAL_ORDER" order uses the general layout. It shows the goods name,
 * a type line built from classification, stock and warranty, the count, the unit price, the refund
 * state and a remark. Any other type uses the direct-pay layout. That layout shows the other
 * party's logo, the price, the refund state, and a payment line driven by the order status and pay
 * type. The order bean and seller flag are set once in the constructor and shared by every row the
 * adapter binds.
 */
package com.obsalor.xdpx.adapter;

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
import com.obsalor.xdpx.constant.EnumOrderGoodsType;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderDetailsBean.GoodsListBean,BaseViewHolder> {
    /**
     * The order these rows belong to. Its type picks the layout for every row, and in the
     * direct-pay branch its status, pay type, times and party logos fill the row.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Picks whose logo a direct-pay row shows: true loads the buyer's logo, false the seller's.
     */
    private boolean isSeller;//卖家

    /**
     * The row layout is fixed to the order-goods item, and data is the goods list handed to the
     * base adapter.
     */
    public OrderGoodsAdapter(OrderDetailsBean orderDetailsBean, boolean isSeller, @Nullable List<OrderDetailsBean.GoodsListBean> data) {
        super(R.layout.item_order_detail_goods_list, data);
        this.orderDetailsBean = orderDetailsBean;
        this.isSeller = isSeller;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.GoodsListBean item) {
        // Only an exact "GENERAL_ORDER" type takes this branch, and the two setGone calls make
        // exactly one of the two layouts visible.
        if (orderDetailsBean != null&&orderDetailsBean.getType()!=null&&orderDetailsBean.getType().equals("GENERAL_ORDER")){
            helper.setGone(R.id.general_layout,true);
            helper.setGone(R.id.direct_pay_layout,false);
            // The type line starts from the classification text and then gets, in order, a
            // classification suffix, the stock kind and the warranty.
            SpannableStringBuilder spannableStringBuilder= new SpannableStringBuilder(item.getClassify());
            if (TextUtils.equals("原厂件",item.getClassify())){
                spannableStringBuilder.append("(含标 编码 包装)");
                // Index 3 is the length of "原厂件", so only the appended suffix turns orange: in
                // "原厂件(含标 编码 包装)" the span runs from 3 to the end.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB7D23")),3,spannableStringBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (TextUtils.equals("品牌件",item.getClassify())){
                if (!TextUtils.isEmpty(item.getClassify())){
                    spannableStringBuilder.append("("+item.getBrandName()+")");
                }
            }
            // Reserve goods get "  预定" plus the reserve-hour name when it is present, and cash
            // goods get "  现货". Other types add nothing here.
            if (!TextUtils.isEmpty(item.getType())){
                if (TextUtils.equals("RESERVE",item.getType())){
                    spannableStringBuilder.append("  预定");
                    if (!TextUtils.isEmpty(item.getReserveHourName())){
                        spannableStringBuilder.append(item.getReserveHourName());
                    }
                }else if (TextUtils.equals("CASH",item.getType())){
                    spannableStringBuilder.append("  现货");
                }
            }
            // The warranty part is appended for every item and always comes last on the type line.
            spannableStringBuilder.append("  质保期"+item.getWarrantyHourName());
            // The item type is compared with the name of the RESERVE constant, so an empty or
            // missing type hides the line. The ship-within line only shows for reserve goods with a
            // nonzero day count.
            helper.setText(R.id.tv_goodsName,item.getName())
                    .setText(R.id.tv_goodsType,spannableStringBuilder)
                    .setVisible(R.id.tv_postTime, TextUtils.equals(EnumOrderGoodsType.RESERVE.name(),item.getType())&&item.getDays()!=0)
                    .setText(R.id.tv_postTime,item.getDays()+"天内发货")
                    .setText(R.id.tv_goodsCount,"x"+item.getNum())
                    .setText(R.id.tv_singlePrice,PublicUtils.getDisplayPrice(item.getPrice()));
            // Completed refunds win over pending ones, and with neither both refund views are
            // hidden. For example, refundNum 2 with waitRefundNum 1 shows "已退款" and "x2".
            if (item.getRefundNum()!=0){
                helper.setText(R.id.tv_refund,"已退款");
                helper.setText(R.id.tv_refundCount,"x"+item.getRefundNum());
                helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_refundCount).setVisibility(View.VISIBLE);
            }else {
                if (item.getWaitRefundNum()!=0){
                    helper.setText(R.id.tv_refund,"退款中");
                    helper.setText(R.id.tv_refundCount,"x"+item.getWaitRefundNum());
                    helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_refundCount).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                    helper.getView(R.id.tv_refundCount).setVisibility(View.GONE);
                }
            }
            // The remark view is shown with a "备注：" prefix only for a nonempty remark, and is
            // hidden otherwise.
            if (!TextUtils.isEmpty(item.getRemark())) {
                helper.setGone(R.id.tv_remark,true);
                helper.setText(R.id.tv_remark,"备注："+item.getRemark());
            }else {
                helper.setGone(R.id.tv_remark,false);
            }
        }else {
            helper.setGone(R.id.general_layout,false);
            helper.setGone(R.id.direct_pay_layout,true);
            // The row shows the other party's logo, so a seller sees the buyer's logo and a buyer
            // sees the seller's.
            if (isSeller){
                GlideUtils.load(mContext, (ImageView) helper.getView(R.id.pay_logo), orderDetailsBean.getOrderBuyerInfo().getLogo());
            }else {
                GlideUtils.load(mContext, (ImageView) helper.getView(R.id.pay_logo), orderDetailsBean.getOrderSellerInfo().getLogo());
            }
            // This layout formats the price through BigDecimalUtils.formatPoints, not the
            // display-price helper the general layout uses.
            helper.setText(R.id.price, BigDecimalUtils.formatPoints(item.getPrice(),true));
            if (item.getRefundNum()!=0){
                helper.setGone(R.id.refund_layout,true);
            }
            // Same precedence as in the general layout, applied to the direct-pay refund views:
            // refunded count first, then pending count, otherwise the refund layout and title are
            // hidden.
            if (item.getRefundNum() != 0) {
                helper.setText(R.id.refundtitle, "已退款");
                helper.setText(R.id.refund_num, "x" + item.getRefundNum());
                helper.getView(R.id.refund_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.refundtitle).setVisibility(View.VISIBLE);
            } else {
                if (item.getWaitRefundNum() != 0) {
                    helper.setText(R.id.refundtitle, "退款中");
                    helper.setText(R.id.refund_num, "x" + item.getWaitRefundNum());
                    helper.getView(R.id.refund_layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.refundtitle).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.refund_layout).setVisibility(View.GONE);
                    helper.getView(R.id.refundtitle).setVisibility(View.GONE);
                }
            }
            // Unpaid and overdue orders hide the payment icon and show the creation time. Any
            // other status is shown as paid, with the pay time and an icon and label chosen by pay
            // type.
            if (orderDetailsBean.getStatus().equals("WAIT_PAY")) {
                helper.setGone(R.id.paytype_img,false);
                helper.setText(R.id.paytype_txt,"待支付");
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));
            }else if(orderDetailsBean.getStatus().equals("OVERDUE")){
                helper.setGone(R.id.paytype_img,false);
                helper.setText(R.id.paytype_txt,"交易已关闭");
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));
            }else {
                helper.setGone(R.id.paytype_img,true);
                helper.setText(R.id.time, TimeUtil.stampToDate(orderDetailsBean.getPayTime()));
                if (orderDetailsBean.getPayType().equals("ALIPAY")) {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_ali);
                    helper.setText(R.id.paytype_txt,"支付宝支付");
                } else if (orderDetailsBean.getPayType().equals("WECHAT")) {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_wx);
                    helper.setText(R.id.paytype_txt,"微信支付");
                } else {
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.paytype_img), R.drawable.paytype_money);
                    helper.setText(R.id.paytype_txt,"余额支付");
                }
            }

        }

    }
}
