/*
 * Shows one of three card forms for a PaymentAttachment: an order card, a refund card or a plain
 * payment card. The attachment's orderFrom value chooses the form: "order" shows the order layout,
 * "refund" and every other value (including null) show the pay layout. The buyer id is compared
 * with the stored user id to choose the wording and icon. Because these views are reused, the
 * layout's original contenttxt and buttom_txt texts are captured at inflation so a payment card
 * can undo refund texts. setContent reads orderFrom again to pick a bubble background, and tapping
 * any card opens the order detail screen by order number.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.netease.nim.uikit.business.session.extension.PaymentAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 支付消息ViewHolder
 */

public class MsgViewHolderPaymentCard extends MsgViewHolderBase {
    private TextView orderTitle, time, price, payTitle;
    private TextView name,
            orderprice, title2, tvTime, btntxt, contenttxt, buttom_txt;
    private ImageView img, avatar;
    private RelativeLayout paylayout, orderlayout;
    private String account = "";
    private PaymentAttachment attachment;
    private String orderid = "";
    /**
     * Layout-defined texts for contenttxt and buttom_txt, kept so the payment branch can restore
     * them.
     */
    private CharSequence defaultContentTxt, defaultButtomTxt;


    public MsgViewHolderPaymentCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        //支付布局
        paylayout = view.findViewById(R.id.pay_layout);
        payTitle = view.findViewById(R.id.title);
        time = view.findViewById(R.id.time);
        price = view.findViewById(R.id.price);
        img = view.findViewById(R.id.img);
        //订单布局
        orderlayout = view.findViewById(R.id.order_layout);
        orderTitle = view.findViewById(R.id.ordertitle);
        name = view.findViewById(R.id.tv_name);
        tvTime = view.findViewById(R.id.tv_time);
        orderprice = view.findViewById(R.id.allprice);
        btntxt = view.findViewById(R.id.btn_txt);
        contenttxt = view.findViewById(R.id.content_txt);
        buttom_txt = view.findViewById(R.id.buttom_txt);
        // Captured right after inflation, before any binding changes these views, so the values
        // are the layout's own texts.
        defaultContentTxt = contenttxt.getText();
        defaultButtomTxt = buttom_txt.getText();
        avatar = view.findViewById(R.id.iv_avatar);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        if (canSelect) {
            return;
        }
        // Navigation needs only a non-empty order number. Whether the sender account is empty is
        // not checked here.
        if (!TextUtils.isEmpty(attachment.getOrderNum())) {
            OrderDetailActivity.start(context, attachment.getOrderNum());
        }
    }

    @Override
    protected void bindContentView() {
        attachment = (PaymentAttachment) message.getAttachment();
        account = message.getFromAccount();
        try {
            // A missing userId falls back to -1, so the buyer checks below are false unless the
            // buyer id is "-1".
            int myuserId = (int) SPUtils.get("userId", -1);
            // The null check comes first, so a missing orderFrom goes to the payment branch rather
            // than throwing.
            if (attachment.getOrderFrom() != null && attachment.getOrderFrom().equals("order")) { //订单消息
                paylayout.setVisibility(View.GONE);
                orderlayout.setVisibility(View.VISIBLE);
                // A take value of "已发货" adds a suffix to the order number, "提醒收货" shows only that
                // reminder text, and any other non-empty value shows the bare number. A null or
                // empty take marks the order as paid and is the only case here that loads the paid
                // avatar.
                if (attachment.getTake() != null && !attachment.getTake().equals("")) {
                    if (attachment.getTake().equals("已发货")) {
                        orderTitle.setText("单号：" + attachment.getOrderNum() + "（已发货）");
                    } else if (attachment.getTake().equals("提醒收货")) {
                        orderTitle.setText("提醒收货");
                    } else {
                        orderTitle.setText("单号：" + attachment.getOrderNum());
                    }
                } else {
                    GlideUtils.load(context, avatar, context.getResources().getDrawable(R.drawable.message_order_pay));
                    orderTitle.setText("单号：" + attachment.getOrderNum() + "（已付款）");
                }
                // The order time is parsed as a long timestamp before formatting. A non-numeric
                // value throws, and the catch skips the name, price and button texts after it.
                tvTime.setText(TimeUtil.stampToDate(Long.parseLong(attachment.getOrderTime())));
                name.setText("付款给" + attachment.getSellerName());
                orderprice.setText(PublicUtils.getDisplayPrice(Long.parseLong(attachment.getOrderPrice())));
                btntxt.setText("查看订单");
            } else if (attachment.getOrderFrom() != null && attachment.getOrderFrom().equals("refund")) { //退款


                paylayout.setVisibility(View.VISIBLE);
                orderlayout.setVisibility(View.GONE);
                // The buyer sees a plain refunded title with the msg_payment icon. Anyone else
                // sees the buyer's name in the title with the msg_payment_my icon, which is the
                // reverse of the payment branch's icon choice.
                if (attachment.getBuyerId().equals(String.valueOf(myuserId))) {
                    payTitle.setText("已退款");
                    GlideUtils.load(context, img, context.getResources().getDrawable(R.drawable.msg_payment));
                } else {
                    payTitle.setText("已退款给" + attachment.getBuyerName());
                    GlideUtils.load(context, img, context.getResources().getDrawable(R.drawable.msg_payment_my));
                }
                // The refund branch sets refund texts on contenttxt and buttom_txt; the payment branch restores the layout texts.
                contenttxt.setText("退款金额：");
                time.setText(TimeUtil.stampToDate(Long.parseLong(attachment.getOrderTime())));
                price.setText(PublicUtils.getDisplayPrice(Long.parseLong(attachment.getOrderPrice())));

                buttom_txt.setText("已退款");


            } else {//付款消息
                paylayout.setVisibility(View.VISIBLE);
                orderlayout.setVisibility(View.GONE);
                contenttxt.setText(defaultContentTxt);
                buttom_txt.setText(defaultButtomTxt);
                // The buyer sees who was paid. Anyone else sees a received-transfer title naming
                // the buyer.
                if (attachment.getBuyerId().equals(String.valueOf(myuserId))) {
                    payTitle.setText("付款给" + attachment.getSellerName());
                    GlideUtils.load(context, img, context.getResources().getDrawable(R.drawable.msg_payment_my));
                } else {
                    payTitle.setText("已收到" + attachment.getBuyerName() + "的转账");
                    GlideUtils.load(context, img, context.getResources().getDrawable(R.drawable.msg_payment));
                }
                time.setText(TimeUtil.stampToDate(Long.parseLong(attachment.getOrderTime())));
                price.setText(PublicUtils.getDisplayPrice(Long.parseLong(attachment.getOrderPrice())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected boolean onItemLongClick() {
        // Returns true without doing anything, reporting every long press as handled.
        return true;
    }

    @Override
    protected void setContent() {
        // The attachment is read here too, so the background choice below does not depend on
        // bindContentView having set the field first.
        attachment = (PaymentAttachment) message.getAttachment();
        account = message.getFromAccount();
        if (!(isShowBubble() || isMiddleItem())) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.message_item_body);
        // A received card becomes the first child of the row and a sent card goes to index 4. It
        // moves only when it is not already there.
        int contentPosition = isReceivedMessage() ? 0 : 4;
        if (layout.getChildAt(contentPosition) != contentContainer) {
            layout.removeView(contentContainer);
            layout.addView(contentContainer, contentPosition);
        }

        if (isMiddleItem()) {
            setGravity(layout, Gravity.CENTER);
        } else if (isReceivedMessage()) {
            setGravity(layout, Gravity.LEFT);
            // Order cards use the generic message bubble drawables, while refund and payment
            // cards, including those with a null orderFrom, use the payment bubble drawables.
            if (attachment.getOrderFrom() != null && attachment.getOrderFrom().equals("order")) { //订单消息
                contentContainer.setBackgroundResource(R.drawable.message_left_state);
            } else { //付款消息
                contentContainer.setBackgroundResource(R.drawable.msg_payment_left_state);
            }
        } else {
            setGravity(layout, Gravity.RIGHT);
            if (attachment.getOrderFrom() != null && attachment.getOrderFrom().equals("order")) { //订单消息
                contentContainer.setBackgroundResource(R.drawable.message_right_state);
            } else { //付款消息
                contentContainer.setBackgroundResource(R.drawable.msg_payment_right_state);
            }

        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_payment_card;

    }
}
