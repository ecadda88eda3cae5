/*
 * Shows a list of orders as rows. Each row has the other party's name, the item count, the total,
 * a freight note, the creation time, a coloured status label, a status-dependent set of action
 * buttons and up to two goods sub-rows. convert runs for each bound row: it registers the
 * action-button ids for the base adapter's child-click handling and picks buyer or seller data by
 * isSeller. It then calls the holder's showOperation to choose the visible buttons and rebuilds
 * the goods container from scratch. The holder is an inner class so showOperation can read the
 * adapter's hide flag, and the send button calls sendMsg to post an order card to the other party
 * and open the chat.
 */
package com.obsalor.xdpx.adapter;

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

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.FreightType;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.netease.nim.uikit.business.session.extension.RealOrderAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderDetailsBean, OrderListAdapter.ViewHolder> {
    /**
     * Supplies the layout inflater for the goods sub-rows.
     */
    private Activity mActivity;
    /**
     * True when the viewer is the seller. Rows then show the buyer's name and logo, messages go to
     * the buyer, and the button set per status differs.
     */
    private boolean isSeller;

    private int COLOR_RED = Color.parseColor("#FF0000");
    private int COLOR_GREEN = Color.parseColor("#17C417");
    private int COLOR_BLUE = Color.parseColor("#4C6AFF");
    private int COLOR_GRAY = Color.parseColor("#cccccc");
    private int COLOR_BLACK = Color.parseColor("#000000");
    /**
     * When true, every showOperation call hides the action row and shows the send button instead,
     * whatever the status.
     */
    private boolean hide;

    /**
     * Both buyer and seller lists inflate item_seller_order_list. hide and isSeller stay fixed for
     * the adapter's life.
     */
    public OrderListAdapter(Activity context, boolean hide, boolean isSeller) {
        super(R.layout.item_seller_order_list);
        mActivity = context;
        this.isSeller = isSeller;
        this.hide = hide;
    }

    @Override
    protected void convert(ViewHolder helper, OrderDetailsBean item) {
        // 设置监听器
        helper.addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_checkLogistics)
                .addOnClickListener(R.id.tv_checkRefund)
                .addOnClickListener(R.id.tv_postGoods)
                .addOnClickListener(R.id.tv_confirmReceived)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_refund);
        // The listener is replaced on every bind, so it always captures the item currently shown
        // in this recycled row.
        SuperButton btnSend = helper.getView(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg(item);
            }
        });
        if (isSeller) {
            // 买家信息
            helper.tvName.setText(item.getOrderBuyerInfo().getName());
        } else {
            // 卖家信息
            helper.tvName.setText(item.getOrderSellerInfo().getName());
        }

        // 商品总数量
        List<OrderDetailsBean.GoodsListBean> goodsList = item.getGoodsList();
        // Sums quantity over all goods, not just the two rendered below. For example, quantities
        // 2, 3 and 1 show "6", and a null list shows 0.
        int totalCount = 0;
        if (goodsList != null) {
            for (OrderDetailsBean.GoodsListBean goods : goodsList) {
                totalCount += goods.getNum();
            }
        }
        helper.tvNum.setText(totalCount + "");

        // 总价
        helper.tvMainPrice.setText(BigDecimalUtils.formatPoints(item.getTotalAmount(), true));

        // 是否含运费
        if (TextUtils.equals(FreightType.NO_FREIGHT.name(), item.getFreightType())) {
            // NO_FREIGHT shows "excludes shipping" and FREIGHT shows "includes shipping". Any
            // other value, null included, clears the text so a recycled row keeps no stale note.
            helper.tvFares.setText("(不含运费)");
        } else if (TextUtils.equals(FreightType.FREIGHT.name(), item.getFreightType())) {
            helper.tvFares.setText("(含运费)");
        } else {
            helper.tvFares.setText("");
        }

        // After the creation time is set, the status switch uses Enum.valueOf, which throws for a
        // null status or one with no matching EnumOrderStatus constant.
        helper.ordertime.setText(TimeUtil.stampToDate(item.getCreateTime()));

        // 订单状态
        switch (EnumOrderStatus.valueOf(item.getStatus())) {
            // Waiting for payment: the seller may only cancel, while the buyer may cancel or pay.
            case WAIT_PAY:
                helper.tvState.setText(isSeller ? "等待买家付款" : "待付款");
                helper.tvState.setTextColor(COLOR_GREEN);
                if (isSeller) {
                    helper.showOperation(R.id.tv_cancel);
                } else {
                    helper.showOperation(R.id.tv_cancel, R.id.tv_pay);
                }
                break;
            // Waiting for shipment: the label gains an after-sale suffix when isAfterSale is set.
            // The seller gets the ship button and the buyer gets refund.
            case WAIT_SHIP:
                helper.tvState.setText(item.isAfterSale() ? "待发货（售后中）" : "待发货");
                helper.tvState.setTextColor(COLOR_RED);
                if (isSeller) {
                    helper.showOperation(R.id.tv_postGoods);
                } else {
                    helper.showOperation(R.id.tv_refund);
                }
                break;
            // Waiting for receipt: the logistics button appears only for GENERAL_ORDER orders. The
            // seller gets logistics or nothing, and the buyer always gets confirm-received, plus
            // logistics for that type.
            case WAIT_TAKE:
                helper.tvState.setText(item.isAfterSale() ? "待收货（售后中）" : "待收货");
                helper.tvState.setTextColor(COLOR_BLUE);
                if (isSeller) {
                    // 只有配件单才显示查看物流
                    if (item != null && item.getType() != null && item.getType().equals("GENERAL_ORDER")) {
                        helper.showOperation(R.id.tv_checkLogistics);
                    } else {
                        // With no ids, showOperation hides the whole action row, unless hide is
                        // set, in which case the send button shows.
                        helper.showOperation();
                    }
                } else {
                    // 只有配件单才显示查看物流
                    if (item != null && item.getType() != null && item.getType().equals("GENERAL_ORDER")) {
                        helper.showOperation(R.id.tv_checkLogistics, R.id.tv_confirmReceived);
                    } else {
                        helper.showOperation(R.id.tv_confirmReceived);
                    }
                }
                break;
            case FINISH:
                // Counts units still open for refund: each item's quantity minus its refunded and
                // pending-refund units. For example, quantities 3 and 2, with 3 refunded on the
                // first and 1 pending on the second, give 0 + 1 = 1, so the label reads completed.
                // When every unit is refunded or pending, the sum is 0 and the label reads closed.
                int countCanRefund = 0;
                if (goodsList != null) {
                    for (OrderDetailsBean.GoodsListBean goods : goodsList) {
                        countCanRefund += goods.getNum() - goods.getRefundNum() - goods.getWaitRefundNum();
                    }
                }
                if (countCanRefund == 0) {
                    helper.tvState.setText("已关闭");
                } else {
                    helper.tvState.setText("已完成");
                }
                helper.tvState.setTextColor(COLOR_GRAY);
                helper.showOperation();
                break;
            case OVERDUE:
                helper.tvState.setText("交易关闭");
                helper.tvState.setTextColor(COLOR_GRAY);
                helper.showOperation();
                break;
            case WAIT_EVALUATE:
                // The state label is set and the buttons are reset here.
                helper.tvState.setText("待评价");
                helper.tvState.setTextColor(COLOR_GRAY);
                helper.showOperation();
                break;
            // After-sale: only the seller gets the check-refund button, and the buyer's action row
            // is hidden.
            case POST_SALES: {
                helper.tvState.setText("售后中");
                helper.tvState.setTextColor(COLOR_BLACK);
                if (isSeller) {
                    helper.showOperation(R.id.tv_checkRefund);
                } else {
                    helper.showOperation();
                }
                break;
            }
        }

        //商品列表
        helper.goodlist.removeAllViews();
        // The container was cleared just above so recycled rows don't pile up sub-rows. At most
        // the first two goods are rendered, so a five-item order shows items 1 and 2 while the
        // count above still covers all five.
        if (!CollectionUtils.isNullOrEmpty(item.getGoodsList())) {
            int size = item.getGoodsList().size() > 2 ? 2 : item.getGoodsList().size();
            for (int i = 0; i < size; i++) {
                OrderDetailsBean.GoodsListBean goodsBean = item.getGoodsList().get(i);
                // Inflating with a null parent drops the root's layout_* attributes from the XML,
                // so addView at the end applies the container's default layout parameters.
                View itemView = mActivity.getLayoutInflater().inflate(R.layout.item_order_goods_list, null);
                LinearLayout generalLayout = itemView.findViewById(R.id.general_layout);
                // Each sub-row holds both a goods-order section and a direct-pay section, and
                // exactly one is made visible below by order type.
                LinearLayout directPayLayout = itemView.findViewById(R.id.direct_pay_layout);

                //配件单布局
                ImageView iv_part_logo = itemView.findViewById(R.id.part_logo);
                TextView tv_title = itemView.findViewById(R.id.tv_title);
                TextView tv_subTitle = itemView.findViewById(R.id.tv_subTitle);
                TextView tv_price = itemView.findViewById(R.id.tv_price);
                TextView tv_num = itemView.findViewById(R.id.tv_num);
                TextView tvRemark = itemView.findViewById(R.id.tv_remark);
                TextView tv_refund = itemView.findViewById(R.id.tv_refund);
                TextView tv_refundCount = itemView.findViewById(R.id.tv_refundCount);

                //直接支付订单布局
                TextView tv_refund1 = itemView.findViewById(R.id.tv_refund1);
                TextView tv_refundCount1 = itemView.findViewById(R.id.tv_refundCount1);
                ImageView iv_pay_logo = itemView.findViewById(R.id.pay_logo);
                TextView price = itemView.findViewById(R.id.price);
                ImageView paytype_img = itemView.findViewById(R.id.paytype_img);
                TextView paytype_txt = itemView.findViewById(R.id.paytype_txt);
                TextView time = itemView.findViewById(R.id.time);

                // Only GENERAL_ORDER uses the goods section. Any other type, null included, is
                // drawn as a direct-pay order.
                if (item != null && item.getType() != null && item.getType().equals("GENERAL_ORDER")) {
                    helper.ordertime.setVisibility(View.VISIBLE);
                    generalLayout.setVisibility(View.VISIBLE);
                    directPayLayout.setVisibility(View.GONE);

                    // Every goods sub-row of the order loads the same order-level logo.
                    GlideUtils.load(mContext, iv_part_logo, item.getLogo());
                    // Refunded units take precedence over pending ones. An item with any refunded
                    // count shows only that count, even if some units are still pending.
                    if (goodsBean.getRefundNum() != 0) {
                        tv_refund.setText("已退款");
                        tv_refundCount.setText("x" + goodsBean.getRefundNum());
                        tv_refund.setVisibility(View.VISIBLE);
                        tv_refundCount.setVisibility(View.VISIBLE);
                    } else if (goodsBean.getWaitRefundNum() != 0) {
                        tv_refund.setText("退款中");
                        tv_refundCount.setText("x" + goodsBean.getWaitRefundNum());
                        tv_refund.setVisibility(View.VISIBLE);
                        tv_refundCount.setVisibility(View.VISIBLE);
                    } else {
                        tv_refund.setVisibility(View.GONE);
                        tv_refundCount.setVisibility(View.GONE);
                    }

                    // Produces, for example, "1.Brake pad" for the first item. The number is the
                    // position among the rendered goods.
                    tv_title.setText((i + 1) + ".".concat(goodsBean.getName()));
                    tv_price.setText(PublicUtils.getDisplayPrice(goodsBean.getPrice()));
                    tv_num.setText("x" + goodsBean.getNum());

                    // 副标题
                    SpannableStringBuilder subTitle = new SpannableStringBuilder(goodsBean.getClassify());
                    // 分类-原厂件 特殊处理
                    if (TextUtils.equals("原厂件", goodsBean.getClassify())) {
                        // The original-part label is three characters, so the span from index 3 to
                        // the end colours only the appended suffix orange. A label of any other
                        // length would shift the coloured range.
                        subTitle.append("(含标 编码 包装)");
                        int start = 3;
                        int end = subTitle.length();
                        subTitle.setSpan(new ForegroundColorSpan(
                                        Color.parseColor("#FB7D23")),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    } else {
                        // 分类-品牌件显示品牌名字
                        if (TextUtils.equals("品牌件", goodsBean.getClassify()) && !TextUtils.isEmpty(goodsBean.getBrandName())) {
                            // A brand-part item gets its brand name in parentheses only when the
                            // name is non-empty.
                            subTitle.append("(" + goodsBean.getBrandName() + ")");
                        }
                    }

                    // 预定/现货
                    if (!TextUtils.isEmpty(goodsBean.getType())) {
                        // RESERVE appends a reserve marker plus the reserve period name when
                        // present, and CASH appends an in-stock marker. Other types append
                        // nothing.
                        if (TextUtils.equals("RESERVE", goodsBean.getType())) {
                            subTitle.append("  预定");
                            if (!TextUtils.isEmpty(goodsBean.getReserveHourName())) {
                                subTitle.append(goodsBean.getReserveHourName());
                            }
                        } else if (TextUtils.equals("CASH", goodsBean.getType())) {
                            subTitle.append("  现货");
                        }
                    }

                    // 质保
                    if (!TextUtils.isEmpty(goodsBean.getWarrantyHourName())) {
                        // Warranty text comes last, after any type marker, with each part
                        // separated by two spaces.
                        subTitle.append("  质保" + goodsBean.getWarrantyHourName());
                    }
                    tv_subTitle.setText(subTitle);

                    // 备注
                    if (!TextUtils.isEmpty(goodsBean.getRemark())) {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText("备注：" + goodsBean.getRemark());
                    } else {
                        tvRemark.setVisibility(View.GONE);
                    }
                } else {//直接支付订单
                    generalLayout.setVisibility(View.GONE);
                    directPayLayout.setVisibility(View.VISIBLE);

                    // Direct-pay sub-rows show the other party's logo, chosen by isSeller.
                    if (isSeller) {
                        GlideUtils.load(mContext, iv_pay_logo, item.getOrderBuyerInfo().getLogo());
                    } else {
                        GlideUtils.load(mContext, iv_pay_logo, item.getOrderSellerInfo().getLogo());
                    }
                    if (goodsBean.getRefundNum() != 0) {
                        tv_refund1.setText("已退款");
                        tv_refundCount1.setText("x" + goodsBean.getRefundNum());
                        tv_refund1.setVisibility(View.VISIBLE);
                        tv_refundCount1.setVisibility(View.VISIBLE);
                    } else if (goodsBean.getWaitRefundNum() != 0) {
                        tv_refund1.setText("退款中");
                        tv_refundCount1.setText("x" + goodsBean.getWaitRefundNum());
                        tv_refund1.setVisibility(View.VISIBLE);
                        tv_refundCount1.setVisibility(View.VISIBLE);
                    } else {
                        tv_refund1.setVisibility(View.GONE);
                        tv_refundCount1.setVisibility(View.GONE);
                    }

                    // The price is scaled by 0.01 and shown with two decimals, so 1999 shows as
                    // ￥19.99.
                    price.setText("￥" + String.format("%.2f", 0.01 * goodsBean.getPrice()));

                    // Unpaid and overdue orders have no payment, so they show the creation time
                    // and no payment icon. Every other status shows the payment time and a
                    // payment-method icon.
                    if (item.getStatus().equals(EnumOrderStatus.WAIT_PAY.name())) {
                        paytype_img.setVisibility(View.GONE);
                        paytype_txt.setText("待支付");
                        time.setText(TimeUtil.stampToDate(item.getCreateTime()));
                    } else if (item.getStatus().equals(EnumOrderStatus.OVERDUE.name())) {
                        paytype_img.setVisibility(View.GONE);
                        paytype_txt.setText("交易已关闭");
                        time.setText(TimeUtil.stampToDate(item.getCreateTime()));
                    } else {
                        paytype_img.setVisibility(View.VISIBLE);
                        time.setText(TimeUtil.stampToDate(item.getPayTime()));
                        // ALIPAY and WECHAT get their own icon and label, and any other pay type
                        // is labelled as balance payment.
                        if (item.getPayType().equals("ALIPAY")) {
                            GlideUtils.load(mContext, paytype_img, R.drawable.paytype_ali);
                            paytype_txt.setText("支付宝支付");
                        } else if (item.getPayType().equals("WECHAT")) {
                            GlideUtils.load(mContext, paytype_img, R.drawable.paytype_wx);
                            paytype_txt.setText("微信支付");
                        } else {
                            GlideUtils.load(mContext, paytype_img, R.drawable.paytype_money);
                            paytype_txt.setText("余额支付");
                        }
                    }
                }

                // Sub-rows are appended in list order, below any already added for this order.
                helper.goodlist.addView(itemView);
            }
        }
    }

    /**
     * Non-static so showOperation can read the adapter's hide flag. The annotated fields are
     * filled by the generated binder during construction.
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
        @BindView(R.id.btnSend)
        SuperButton btnSend;

        /**
         * The eight toggleable action buttons. showOperation changes visibility only for members
         * of this list.
         */
        private List<View> operationViews;

        public ViewHolder(View view) {
            super(view);
            // Binding must run before the list is built, because the list stores each field's
            // value at that moment, and every field is null before binding.
            ButterKnife.bind(this, view);
            operationViews = new ArrayList<View>() {{
                add(tvCancel);
                add(tvCheckLogistics);
                add(tvCheckRefund);
                add(tvConfirmReceived);
                add(tvPostGoods);
                add(tvModify);
                add(tvPay);
                add(tvRefund);
            }};
        }

        /**
         * With hide set, the ids are ignored. Otherwise an empty id list hides the row, and each
         * listed view ends visible if its id is among ids and gone if not. The inner loop can set
         * a view gone for earlier non-matching ids before reaching its match, so only the final
         * state counts. For example, ids (cancel, pay) leave those two visible and the other six
         * gone.
         */
        public void showOperation(int... ids) {
            if (hide) {
                llOperation.setVisibility(View.GONE);
                btnSend.setVisibility(View.VISIBLE);
            } else {
                if (ids.length == 0) {
                    llOperation.setVisibility(View.GONE);
                    return;
                }

                llOperation.setVisibility(View.VISIBLE);
                for (View viewOperation : operationViews) {
                    for (int id : ids) {
                        if (viewOperation.getId() == id) {
                            viewOperation.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            viewOperation.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an order card addressed to the other party, sends it as a custom P2P message and
     * opens the chat screen.
     */
    private void sendMsg(OrderDetailsBean itemBean){


            // 商品名称拼接及总数量
            int sumnum = 0;
            // Each name is followed by "、", so the text keeps a trailing separator, for example
            // "Filter、Pad、". The quantity sums every item, and a null or empty goods list leaves
            // "" and 0.
            String content = "";
            if (!CollectionUtils.isNullOrEmpty(itemBean.getGoodsList())) {

                for (int i = 0; i < itemBean.getGoodsList().size(); i++) {
                    content += itemBean.getGoodsList().get(i).getName() + "、";
                    sumnum += itemBean.getGoodsList().get(i).getNum();
                }

            }

            // The message target is the other party's IM account id, chosen by isSeller.
            String target = "";
            if (isSeller) {
                target = itemBean.getOrderBuyerInfo().getAccid();
            } else {
                target = itemBean.getOrderSellerInfo().getAccid();
            }
            RealOrderAttachment attachment = new RealOrderAttachment();
            attachment.setBuyerName(itemBean.getBuyerUserName());
            attachment.setBuyerId(String.valueOf(itemBean.getBuyerUserId()));
            attachment.setOrderId(String.valueOf(itemBean.getId()));
            attachment.setGoodsCount(String.valueOf(sumnum));
            attachment.setOrderStatus(itemBean.getStatus());
            attachment.setOrderNum(itemBean.getTradeNo());
            attachment.setSellerId(String.valueOf(itemBean.getSellerUserId()));
            // The total goes into the card as its raw value, unlike the formatted price shown in
            // the row.
            attachment.setOrderPrice(String.valueOf(itemBean.getTotalAmount()));
            attachment.setPartName(content);

            // "[订单消息]" ("[order message]") is the text carried alongside the custom attachment.
            IMMessage message = MessageBuilder.createCustomMessage(target, SessionTypeEnum.P2P, "[订单消息]", attachment);
            //发送
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    message.setStatus(MsgStatusEnum.success);
                }

                @Override
                public void onFailed(int i) {
                    message.setStatus(MsgStatusEnum.fail);
                }

                @Override
                public void onException(Throwable throwable) {
                    message.setStatus(MsgStatusEnum.fail);
                }
            });

            //打开会话窗口
            MP2PMessageActivity.start(mContext, target, new DefaultP2PSessionCustomization(), null,false);

        }

}
