/*
 * Renders a live order card whose title and button label depend on the order status and on whether
 * the current user is the seller. bindContentView fills the part, order number, count and price
 * from a RealOrderAttachment. It then matches the status string against six known values and sets
 * the title and button text. Tapping the card opens OrderDetailActivity for the order number, and
 * setContent positions the bubble and picks its background as the other message cards do.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.netease.nim.uikit.business.session.extension.RealOrderAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderRealOrderCard extends MsgViewHolderBase {
    TextView tvTitle, tvPrice, tvPart, tvOrderNum, tvNum;
    /**
     * Sender account of the bound message. onItemClick uses it only as an emptiness guard.
     */
    String account;
    /**
     * True when the attachment's seller id equals the stored user id. It is recomputed on every
     * bind.
     */
    boolean isGoodsSeller = false;
    SuperButton btnSend;
    RealOrderAttachment attachment;

    public MsgViewHolderRealOrderCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

    }

    @Override
    protected void inflateContentView() {
        tvTitle = view.findViewById(R.id.tvTitle);
        tvPrice = view.findViewById(R.id.tvPrice);
        btnSend = view.findViewById(R.id.btnSend);
        tvPart = view.findViewById(R.id.tvPart);
        tvOrderNum = view.findViewById(R.id.tvOrderNum);
        tvNum = view.findViewById(R.id.tvNum);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();

        if (canSelect) {
            return;
        }
        // The check is on the sender account, but the screen opened is chosen by the order number.
        if (!TextUtils.isEmpty(account)) {
            OrderDetailActivity.start(context, attachment.getOrderNum());
        }
    }

    @Override
    protected void bindContentView() {
        attachment = (RealOrderAttachment) message.getAttachment();
        account = message.getFromAccount();
        // A missing userId gives -1, and TextUtils.equals stays null-safe if the seller id is
        // null.
        int myuserId = (int) SPUtils.get("userId", -1);
        isGoodsSeller = TextUtils.equals(attachment.getSellerId(), String.valueOf(myuserId));

        String orderStatus = attachment.getOrderStatus();
        // These texts are set before the try block, so an exception from one of them is not caught
        // here.
        tvPart.setText(attachment.getPartName());
        tvOrderNum.setText("订单编号：" + attachment.getOrderNum());
        tvNum.setText(attachment.getGoodsCount());
        // The price text comes from BigDecimalUtils.formatPoints with true as its second argument.
        tvPrice.setText(BigDecimalUtils.formatPoints(attachment.getOrderPrice(), true));
        try {
            // A status matching none of the cases leaves the title and button as they were. A null
            // status throws when the switch runs, and the catch below swallows it.
            switch (orderStatus) {
                //待付款
                case "WAIT_PAY":
                    // While an order waits for payment both roles see the same title. The button
                    // lets the buyer pay and the seller only view the order.
                    if (isGoodsSeller) { //我是卖家
                        tvTitle.setText("待付款（等待买家付款）");
                        btnSend.setText("查看订单");
                    } else {
                        tvTitle.setText("待付款（等待买家付款）");
                        btnSend.setText("立即付款");
                    }

                    break;
                //待发货
                case "WAIT_SHIP":
                    // Once payment is in, the roles swap. The seller gets a ship label and the
                    // buyer only views the order.
                    if (isGoodsSeller) {
                        tvTitle.setText("待发货（买家已付款）");
                        btnSend.setText("立即发货");
                    } else {
                        tvTitle.setText("待发货（等待卖家发货）");
                        btnSend.setText("查看订单");
                    }

                    break;

                //待收货
                case "WAIT_TAKE":
                    // After shipping, the buyer gets a receive label and the seller views the
                    // order.
                    if (isGoodsSeller) {
                        tvTitle.setText("已发货（等待买家收货）");
                        btnSend.setText("查看订单");
                    } else {
                        tvTitle.setText("已发货（等待买家收货）");
                        btnSend.setText("立即收货");
                    }

                    break;
                //已完成
                case "FINISH":
                    if (isGoodsSeller) {
                        tvTitle.setText("已发货（已确认收货）");
                        btnSend.setText("查看订单");
                    } else {
                        tvTitle.setText("已发货（已确认收货）");
                        btnSend.setText("查看订单");
                    }
                    break;

                //已过期
                case "OVERDUE":
                    if (isGoodsSeller) {
                        tvTitle.setText("订单已过期");
                        btnSend.setText("查看订单");
                    } else {
                        tvTitle.setText("订单已过期");
                        btnSend.setText("查看订单");
                    }

                    break;
                // Awaiting review is the only status handled without checking the user's role.
                case "WAIT_EVALUATE":
                    tvTitle.setText("订单待评价");
                    btnSend.setText("查看订单");
                    break;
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
        if (!(isShowBubble() || isMiddleItem())) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.message_item_body);
        // A received card goes to index 0 and a sent card to index 4 of the row body. It moves
        // only when it is not already there.
        int contentPosition = isReceivedMessage() ? 0 : 4;
        if (layout.getChildAt(contentPosition) != contentContainer) {
            layout.removeView(contentContainer);
            layout.addView(contentContainer, contentPosition);
        }

        // A middle item is centred without a background change. Received and sent cards get the
        // left and right bubble drawables.
        if (isMiddleItem()) {
            setGravity(layout, Gravity.CENTER);
        } else if (isReceivedMessage()) {
            setGravity(layout, Gravity.LEFT);
            contentContainer.setBackgroundResource(R.drawable.message_left_state);
        } else {
            setGravity(layout, Gravity.RIGHT);
            contentContainer.setBackgroundResource(R.drawable.message_right_state);
        }
    }


    @Override
    protected int getContentResId() {
        return R.layout.layout_realorder_card;
    }
}
