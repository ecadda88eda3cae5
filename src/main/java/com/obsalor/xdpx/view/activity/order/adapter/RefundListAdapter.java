/*
 * Shows a list of refund (after-sales) records, one card per RefundDetailsBean, using the
 * item_seller_order_list layout. BaseQuickAdapter calls convert for each row with a ViewHolder
 * whose fields ButterKnife.bind fills through the binding class. convert writes the counterparty
 * name, totals, freight note, time and status, hides the whole action bar, then rebuilds the goods
 * area by inflating one item_order_goods_list row per refunded goods entry. The isSeller flag
 * chosen at construction decides whether buyer or seller details appear. Clicks on the action
 * buttons go to the adapter's item-child click listener.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumOrderRefundStatus;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.FreightType;

import java.util.ArrayList;
import java.util.List;

public class RefundListAdapter extends BaseQuickAdapter<RefundDetailsBean, RefundListAdapter.ViewHolder> {
    /**
     * Status colours: red for finished, rejected or cancelled states, black for states still in
     * progress.
     */
    private int COLOR_RED = Color.parseColor("#FF0000");
    private int COLOR_BLACK = Color.parseColor("#000000");
    private Activity mActivity;
    /**
     * True when the viewer is the seller, so the buyer's name and logo are shown; false shows the
     * seller's.
     */
    private boolean isSeller;

    public RefundListAdapter(Activity activity, boolean isSeller) {
        // Every row uses this layout, so it must contain every id the ViewHolder binds.
        super(R.layout.item_seller_order_list);
        this.mActivity = activity;
        this.isSeller = isSeller;
    }

    @Override
    protected void convert(ViewHolder holder, RefundDetailsBean data) {
        // Registers the eight action ids for child clicks on every bind, even though showOperation
        // below hides their container.
        holder.addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_checkLogistics)
                .addOnClickListener(R.id.tv_checkRefund)
                .addOnClickListener(R.id.tv_postGoods)
                .addOnClickListener(R.id.tv_confirmReceived)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_refund);
        if (isSeller) {
            holder.tvName.setText(data.getBuyerInfo().getName());
        } else {
            holder.tvName.setText(data.getSellerInfo().getName());
        }
        // Called with no ids, so the operation bar is set GONE and no action button shows on any
        // card.
        holder.showOperation();
        int num = 0;
        long mainPrice = 0;
        List<OrderDetailsBean.OrderRefundBean.RefundGoodsListBean> refundGoodsList = data.getRefundGoodsList();
        if (refundGoodsList != null) {
            for (OrderDetailsBean.OrderRefundBean.RefundGoodsListBean refundGoodsListBean : refundGoodsList) {
                // Counts both already-refunded and still-waiting quantities. Example: price 1250,
                // refundNum 2, waitrefundNum 1 gives num 3 and mainPrice 1250*2 + 1250*1 = 3750.
                num += refundGoodsListBean.getRefundNum() + refundGoodsListBean.getWaitrefundNum();
                mainPrice += refundGoodsListBean.getPrice() * refundGoodsListBean.getRefundNum() + refundGoodsListBean.getPrice() * refundGoodsListBean.getWaitrefundNum();
            }
        }
        holder.tvNum.setText(num + "");
        // Prices are held in hundredths, so 3750 * 0.01 shows as ￥37.50.
        holder.tvMainPrice.setText("￥" + String.format("%.2f", mainPrice * 0.01));
        // Matches the FreightType constant names against the order's freight type string; any
        // other value writes nothing to tvFares.
        if (TextUtils.equals(FreightType.NO_FREIGHT.name(), data.getOrderMain().getFreightType())) {
            holder.tvFares.setText("(不含运费)");
        } else if (TextUtils.equals(FreightType.FREIGHT.name(), data.getOrderMain().getFreightType())) {
            holder.tvFares.setText("(含运费)");
        }
        holder.ordertime.setText(TimeUtil.stampToDate(data.getCreateTime()));
        // valueOf needs getStatus to be exactly an EnumOrderRefundStatus constant name: an unknown
        // name throws IllegalArgumentException and null throws NullPointerException. Constants
        // without a case leave tvState untouched.
        switch (EnumOrderRefundStatus.valueOf(data.getStatus())) {
            case PENDING:
                holder.tvState.setText("售后中");
                holder.tvState.setTextColor(COLOR_BLACK);
                break;
            case WAIT_AGREES:
                holder.tvState.setText("待发货（正在退货）");
                holder.tvState.setTextColor(COLOR_BLACK);
                break;
            case WAIT_TAKE:
                holder.tvState.setText("待收货（退货中）");
                holder.tvState.setTextColor(COLOR_BLACK);
                break;
            case REJECT:
                // goodsStatus REFUND gets refund-only wording; any other value gets
                // return-and-refund wording. A null goodsStatus throws here.
                if (data.getGoodsStatus().equals("REFUND")) {
                    holder.tvState.setText("卖家拒绝退款");
                    holder.tvState.setTextColor(COLOR_RED);
                } else {
                    holder.tvState.setText("卖家拒绝退货退款");
                    holder.tvState.setTextColor(COLOR_RED);
                }

                break;
            case OK:
                if (data.getGoodsStatus().equals("REFUND")) {
                    holder.tvState.setText("退款成功");
                    holder.tvState.setTextColor(COLOR_RED);
                } else {
                    holder.tvState.setText("退货退款成功");
                    holder.tvState.setTextColor(COLOR_RED);
                }
                break;
            case CANCEL:
                holder.tvState.setText("售后已取消");
                holder.tvState.setTextColor(COLOR_RED);
                break;
            default:
                break;
        }
        // Holders are reused across rows, so goods views from the previous record are removed
        // before this record's rows are added.
        holder.goodlist.removeAllViews();
        for (int j = 0; refundGoodsList != null && j < refundGoodsList.size(); j++) {
            final OrderDetailsBean.OrderRefundBean.RefundGoodsListBean part = data.getRefundGoodsList().get(j);
            // Inflated without a parent, and attached to goodlist only at the end of the
            // iteration.
            View view = mActivity.getLayoutInflater().inflate(R.layout.item_order_goods_list, null);
            LinearLayout generalLayout = view.findViewById(R.id.general_layout);//商品明细布局
            LinearLayout payLayout = view.findViewById(R.id.direct_pay_layout);//支付订单布局
            final ImageView part_logo = view.findViewById(R.id.part_logo);
            final TextView tvTitle = view.findViewById(R.id.tv_title);
            final TextView tvSubTitle = view.findViewById(R.id.tv_subTitle);
            final TextView tv_price = view.findViewById(R.id.tv_price);
            final TextView mNum = view.findViewById(R.id.tv_num);
            final TextView tvRemark = view.findViewById(R.id.tv_remark);
            final TextView refundTV = view.findViewById(R.id.tv_refund);
            final TextView refundCountTV = view.findViewById(R.id.tv_refundCount);

            ImageView payLogo = view.findViewById(R.id.pay_logo);
            TextView tvPayPrice = view.findViewById(R.id.price);
            ImageView paytypeImg = view.findViewById(R.id.paytype_img);
            TextView paytypeTxt = view.findViewById(R.id.paytype_txt);
            TextView tvTime = view.findViewById(R.id.time);

            // GENERAL_ORDER records show a goods detail row; any other order type, including a
            // null type, shows a payment row instead.
            if (data != null && data.getOrderMain().getType() != null && data.getOrderMain().getType().equals("GENERAL_ORDER")) {
                refundTV.setVisibility(View.GONE);
                refundCountTV.setVisibility(View.GONE);
                holder.buttomlayout.setVisibility(View.VISIBLE);
                holder.ordertime.setVisibility(View.VISIBLE);
                generalLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.GONE);
                GlideUtils.load(mContext, part_logo, data.getOrderMain().getLogo());
                // Numbers entries from 1, so j = 2 with name Filter reads 3.Filter.
                tvTitle.setText((j + 1) + ".".concat(part.getName()));
                tv_price.setText(PublicUtils.getDisplayPrice(part.getPrice()));
                // Shows only refundNum, while tvNum above also counts waitrefundNum.
                mNum.setText("x" + part.getRefundNum());
                // Without a goods object, the sub-title and remark keep the inflated layout's
                // defaults.
                if (part.getGoods() != null) {
                    OrderDetailsBean.OrderRefundBean.RefundGoodsListBean.Goods goods = part.getGoods();
                    // The sub-title starts from the classify text and gains labels for classify,
                    // stock type and warranty, in that order.
                    SpannableStringBuilder builder = new SpannableStringBuilder(goods.getClassify());
                    if (TextUtils.equals("原厂件", goods.getClassify())) {
                        builder.append("(含标 编码 包装)");
                        // The span starts at 3 because 原厂件 is three characters long, so only the
                        // appended suffix turns orange. Here the builder has length 13, so indices
                        // 3 to 12 are coloured.
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB7D23")), 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (TextUtils.equals("品牌件", goods.getClassify())) {
                        builder.append("(" + goods.getBrandName() + ")");
                    }
                    if (!TextUtils.isEmpty(goods.getType())) {
                        // Only RESERVE and CASH add a label, and only RESERVE may also append a
                        // reservation period name.
                        if (TextUtils.equals("RESERVE",goods.getType())){
                            builder.append("  预定");
                            if (!TextUtils.isEmpty(goods.getReserveHourName())){
                                builder.append(goods.getReserveHourName());
                            }
                        }else if (TextUtils.equals("CASH",goods.getType())){
                            builder.append("  现货");
                        }

                    }

                    if (!TextUtils.isEmpty(goods.getWarrantyHourName())){
                        builder.append("  质保期"+goods.getWarrantyHourName());
                    }
                    tvSubTitle.setText(builder);
                    // 备注
                    if (!TextUtils.isEmpty(goods.getRemark())){
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText("备注："+goods.getRemark());
                    }else {
                        tvRemark.setVisibility(View.GONE);
                    }
                }

            } else {
                // Payment row: the logo follows isSeller like the name at the top, and the price
                // is this entry's unit price in hundredths, e.g. 990 shows as ￥9.90.
                holder.ordertime.setVisibility(View.VISIBLE);
                generalLayout.setVisibility(View.GONE);
                payLayout.setVisibility(View.VISIBLE);
                if (isSeller) {
                    GlideUtils.load(mContext, payLogo, data.getBuyerInfo().getLogo());
                } else {
                    GlideUtils.load(mContext, payLogo, data.getSellerInfo().getLogo());
                }
                tvPayPrice.setText("￥" + String.format("%.2f", part.getPrice() * 0.01));


                // WAIT_PAY and OVERDUE show the creation time; every other status shows the
                // order's pay time with an icon and label taken from payType.
                if (data.getStatus().equals("WAIT_PAY")) {//等待付款
                    paytypeImg.setVisibility(View.GONE);
                    paytypeTxt.setText("待支付");
                    tvTime.setText(TimeUtil.stampToDate(data.getCreateTime()));
                } else if (data.getStatus().equals("OVERDUE")) {//交易关闭
                    paytypeImg.setVisibility(View.GONE);
                    paytypeTxt.setText("交易已关闭");
                    tvTime.setText(TimeUtil.stampToDate(data.getCreateTime()));
                } else {
                    paytypeImg.setVisibility(View.VISIBLE);
                    tvTime.setText(TimeUtil.stampToDate(data.getOrderMain().getPayTime()));
                    // Any payType other than ALIPAY or WECHAT is shown as balance payment; a null
                    // payType throws.
                    if (data.getOrderMain().getPayType().equals("ALIPAY")) {
                        GlideUtils.load(mContext, paytypeImg, R.drawable.paytype_ali);
                        paytypeTxt.setText("支付宝支付");
                    } else if (data.getOrderMain().getPayType().equals("WECHAT")) {
                        GlideUtils.load(mContext, paytypeImg, R.drawable.paytype_wx);
                        paytypeTxt.setText("微信支付");
                    } else {
                        GlideUtils.load(mContext, paytypeImg, R.drawable.paytype_money);
                        paytypeTxt.setText("余额支付");
                    }
                }
            }
            // Each row is added after its content is set, so rows appear in list order.
            holder.goodlist.addView(view);

        }
    }

    /**
     * Holds the bound views of one card plus the list of action buttons that showOperation
     * switches between.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_mainPrice)
        TextView tvMainPrice;
        @BindView(R.id.tv_fares)
        TextView tvFares;
        @BindView(R.id.ll_operation)
        LinearLayout llOperation;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_checkLogistics)
        TextView tvCheckLogistics;
        @BindView(R.id.tv_checkRefund)
        TextView tvCheckRefund;
        @BindView(R.id.tv_postGoods)
        TextView tvPostGoods;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.tv_confirmReceived)
        TextView tvConfirmReceived;
        @BindView(R.id.orderpart_list)
        LinearLayout goodlist;
        @BindView(R.id.order_time)
        TextView ordertime;
        @BindView(R.id.buttom_layout)
        LinearLayout buttomlayout;

        /**
         * Action buttons inside llOperation, filled in the constructor.
         */
        private List<View> operationViews;

        /**
         * Shows the bar with only the buttons whose ids are passed. Each view is checked against
         * ids in turn: a match makes it VISIBLE and stops, a mismatch sets GONE and keeps looking,
         * so a later match still wins. Example: with ids {tv_pay, tv_cancel}, tvCancel is hidden
         * on tv_pay and then shown on tv_cancel, tvPay is shown at once, and all others end GONE.
         */
        public void showOperation(int... ids) {
            if (ids.length == 0) {
                llOperation.setVisibility(View.GONE);
                return;
            }
            llOperation.setVisibility(View.VISIBLE);
            for (View view : operationViews) {
                for (int id : ids) {
                    if (view.getId() == id) {
                        view.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Built after ButterKnife.bind so the list holds the bound views rather than nulls;
            // the double-brace anonymous subclass adds them in its initializer.
            operationViews = new ArrayList<View>() {
                {
                    add(tvCancel);
                    add(tvCheckLogistics);
                    add(tvCheckRefund);
                    add(tvConfirmReceived);
                    add(tvPostGoods);
                    add(tvModify);
                    add(tvPay);
                    add(tvRefund);
                }
            };
        }
    }
}
