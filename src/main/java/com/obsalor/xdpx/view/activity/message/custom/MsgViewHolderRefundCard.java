/*
 * Renders an after-sales card message in the chat list. bindContentView reads the
 * RefundAttachment, checks whether the stored user id equals the attachment's seller id, and then
 * sets the count, part, number, price, title and button text from the refund type and status.
 * Clicking the card outside selection mode opens RefundOrderActivity for the attachment's refund
 * id and order number. setContent moves the content container into its slot in the bubble row and
 * sets gravity and background by message direction.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumOrderRefundType;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.order.RefundOrderActivity;
import com.netease.nim.uikit.business.session.extension.RefundAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 售后件
 */
public class MsgViewHolderRefundCard extends MsgViewHolderBase {

    private TextView tvTitle;
    private TextView tvPrice;
    SuperButton btnSend;
    private TextView tvPart;
    private TextView tvRefundNum;
    private TextView tvNum;

    /**
     * Replaced on every bind. onItemClick passes empty strings when it is still null.
     */
    private RefundAttachment attachment;
    /**
     * True only when the current user's stored id, as a string, equals the seller id; only PENDING
     * and WAIT_TAKE use it to pick a different button label.
     */
    boolean isGoodsSeller;


    public MsgViewHolderRefundCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_refund_card;
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected void inflateContentView() {
        // Caches the views that bindContentView fills; ids must exist in layout_refund_card or the
        // later setText calls fail.
        tvTitle = view.findViewById(R.id.tvTitle);
        tvPrice = view.findViewById(R.id.tvPrice);
        btnSend = view.findViewById(R.id.btnSend);
        tvPart = view.findViewById(R.id.tvPart);
        tvRefundNum = view.findViewById(R.id.tvRefundNum);
        tvNum = view.findViewById(R.id.tvNum);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // In selection mode a tap only reaches the base class handling and opens nothing.
        if (!canSelect) {
            RefundOrderActivity.start(context, attachment != null ? attachment.getRefundId() : "", attachment != null ? attachment.getOrderNum() : "");
        }
    }

    @Override
    protected void bindContentView() {
        this.attachment = (RefundAttachment) this.message.getAttachment();
        int userid = (int) SPUtils.get("userId", -1);
        // A user with no stored id is compared as "-1", which matches no seller id except "-1"
        // itself.
        isGoodsSeller = TextUtils.equals(attachment.getSellerId(), String.valueOf(userid));
        try {
            tvNum.setText(attachment.getRefundCount());
            tvPart.setText(attachment.getPartName());
            tvRefundNum.setText("售后编号：" + attachment.getOrderNum());
            tvPrice.setText(BigDecimalUtils.formatPoints(attachment.getRefundPrice(), true));
            String refundType = attachment.getRefundType();
            // The type is compared with enum names, so only REFUND and RETURN_REFUND set a title
            // and button; any other type leaves both texts as they were from earlier binds.
            if (TextUtils.equals(EnumOrderRefundType.REFUND.name(), refundType)) {
                String refundStatus = attachment.getRefundStatus();
                // A null status makes the switch throw NullPointerException, caught below after
                // the count, part, number and price are already set. An unknown status matches no
                // case and changes nothing. Only PENDING gives the seller a different label, the
                // review action.
                switch (refundStatus) {
                    case "PENDING":
                        tvTitle.setText("售后中（待卖家审核）");
                        if (isGoodsSeller) {
                            btnSend.setText("售后审核");
                        } else {
                            btnSend.setText("查看售后");
                        }
                        break;
                    case "REJECT":
                        tvTitle.setText("售后已取消（卖家拒绝售后）");
                        btnSend.setText("查看售后");
                        break;
                    case "OK":
                        tvTitle.setText("售后已完成（退款成功）");
                        btnSend.setText("查看售后");
                        break;
                    case "CANCEL":
                        tvTitle.setText("售后已取消（买家撤销售后）");
                        btnSend.setText("查看售后");
                        break;
                }
            } else if (TextUtils.equals(EnumOrderRefundType.RETURN_REFUND.name(), refundType)) {
                String refundStatus = attachment.getRefundStatus();
                // The return-and-refund flow adds two shipping steps, and the action label goes to
                // the party who must act. For example, WAIT_AGREES shows the ship button to the
                // buyer, and WAIT_TAKE shows the confirm-receipt button to the seller; the other
                // side sees the view label.
                switch (refundStatus) {
                    case "PENDING":
                        tvTitle.setText("售后中（待卖家审核）");
                        if (isGoodsSeller) {
                            btnSend.setText("售后审核");
                        } else {
                            btnSend.setText("查看售后");
                        }
                        break;
                    case "WAIT_AGREES":
                        tvTitle.setText("售后中（待买家发货）");
                        if (isGoodsSeller) {
                            btnSend.setText("查看售后");
                        } else {
                            btnSend.setText("立即发货");
                        }
                        break;
                    case "WAIT_TAKE":
                        tvTitle.setText("售后中（待卖家收货）");
                        if (isGoodsSeller) {
                            btnSend.setText("确认收货");
                        } else {
                            btnSend.setText("查看售后");
                        }
                        break;
                    case "REJECT":
                        tvTitle.setText("售后已取消（卖家拒绝售后）");
                        btnSend.setText("查看售后");
                        break;
                    case "OK":
                        tvTitle.setText("售后已完成（退款成功）");
                        btnSend.setText("查看售后");
                        break;
                    case "CANCEL":
                        tvTitle.setText("售后已取消（买家撤销售后）");
                        btnSend.setText("查看售后");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setContent() {
        // Cards with neither a bubble nor a middle position keep the layout the base class built.
        if (!isShowBubble() && !isMiddleItem()) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.message_item_body);

        // The card must sit at index 0 of the row for received messages and at index 4 for sent
        // ones. If another view holds that slot, the container is removed and re-added there.
        View view = layout.getChildAt(isReceivedMessage() ? 0 : 4);
        if (view != contentContainer) {
            // 非自定义消息布局，重新添加对应的布局
            layout.removeView(contentContainer);
            layout.addView(contentContainer, isReceivedMessage() ? 0 : 4);
        }

        // Middle items are only centred and keep their current background; received and sent items
        // get the left or right bubble drawable.
        if (isMiddleItem()) {
            setGravity(layout, Gravity.CENTER);
        } else if (isReceivedMessage()) {
            setGravity(layout, Gravity.LEFT);
            this.contentContainer.setBackgroundResource(R.drawable.message_left_state);
        } else {
            setGravity(layout, Gravity.RIGHT);
            this.contentContainer.setBackgroundResource(R.drawable.message_right_state);
        }
    }
}
