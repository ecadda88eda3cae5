/*
 * Renders an order quote as a chat bubble card and opens an order screen when the card is tapped.
 * bindContentView reads the message's OrderAttachment and compares its buyer and seller ids with
 * the user id stored in SPUtils. That comparison picks the avatar drawable and title, and a paid
 * flag then replaces the avatar and the name and account texts. onItemClick reuses the sender
 * account saved during binding to choose between GenerateOrderActivity and ReadyOrderActivity.
 * setContent places the card on the left, right or centre of the message row and picks the
 * matching bubble background.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.message.ReadyOrderActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.OrderAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

@Deprecated
public class MsgViewHolderOrderCard extends MsgViewHolderBase {
    private ImageView avatar;
    /**
     * 标题，描述，内容
     */
    private TextView title, name, tvAccount, feettitle;
    /**
     * Sender account of the bound message, saved in bindContentView. onItemClick uses it as its
     * empty check and to decide which screen to open.
     */
    private String account = "";
    private OrderAttachment attachment;
    private String orderid = "";


    public MsgViewHolderOrderCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        title = view.findViewById(R.id.title);
        avatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        tvAccount = view.findViewById(R.id.tv_account);
        feettitle = view.findViewById(R.id.feettitle);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // In selection mode a tap goes only to the base handler and never starts an order screen.
        if (canSelect) {
            return;
        }
        if (!TextUtils.isEmpty(account)) {
            // If the sender is the current user, or the session id is the current user's account,
            // GenerateOrderActivity opens. Any other sender leads to ReadyOrderActivity.
            if (account.equals(NimUIKit.getAccount()) || message.getSessionId().equals(NimUIKit.getAccount())) {
                Intent intent = new Intent(context, GenerateOrderActivity.class);
                intent.putExtra("orderid", attachment.getOrderid());
                // Only the GenerateOrderActivity path sends a from value of 1. The other path
                // sends just the order id and the session id.
                intent.putExtra("from", 1);
                intent.putExtra("sessionId", message.getSessionId());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ReadyOrderActivity.class);
                intent.putExtra("orderid", attachment.getOrderid());
                intent.putExtra("sessionId", message.getSessionId());
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void bindContentView() {
        attachment = (OrderAttachment) message.getAttachment();
        account = message.getFromAccount();
        try {
            // With no stored userId the default is -1, so the buyer and seller comparisons below
            // match only an id of "-1".
            int myuserId = (int) SPUtils.get("userId", -1);
            // Ids are compared as strings, so an int id of 42 must equal "42" exactly. If the user
            // is neither buyer nor seller, the avatar and title are not set here and keep what the
            // view showed before.
            if (attachment.getBuyerid().equals(String.valueOf(myuserId))) {
                GlideUtils.load(context, avatar, context.getResources().getDrawable(R.drawable.message_order_buyer));
                // An ismodify value of 0 picks the first-quote text. Any other value picks the
                // changed-quote text.
                if (attachment.getIsmodify() == 0) {
                    title.setText("已为您报价，去付款");
                } else {
                    title.setText("报价已修改，去付款");
                }
            } else if (attachment.getSellerid().equals(String.valueOf(myuserId))) {
                GlideUtils.load(context, avatar, context.getResources().getDrawable(R.drawable.msg_inventory_kuan));
                if (attachment.getIsmodify() == 0) {
                    title.setText("已为对方报价，等待付款");
                } else {
                    title.setText("已为对方修改报价，等待付款");
                }
            }
            name.setText(attachment.getBrandname());
            tvAccount.setText(attachment.getPartname());

            // This runs after the role branch on purpose, so a paid order overrides the role
            // avatar and the brand and part texts with the order number and buyer name.
            if (attachment.getIspay() == 1) { //已付款
                GlideUtils.load(context, avatar, context.getResources().getDrawable(R.drawable.message_order_pay));
                name.setText("单号：" + attachment.getOrdernum());
                tvAccount.setText("采购商：" + attachment.getBuyername());
            }
            // getAllPrice is parsed as a long before PublicUtils formats it. A non-numeric value
            // throws, and the catch below leaves the fee view unchanged.
            feettitle.setText(PublicUtils.getDisplayPrice(Long.parseLong(attachment.getAllPrice())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setContent() {
        // When the bubble is hidden and the item is not a middle item, the row layout is left
        // untouched.
        if (!(isShowBubble() || isMiddleItem())) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.message_item_body);
        // A received card goes in as the first child of the row body and a sent card at index 4.
        // Because of the check below, the view is removed and re-added only when it is not already
        // at that index.
        int contentPosition = isReceivedMessage() ? 0 : 4;
        if (layout.getChildAt(contentPosition) != contentContainer) {
            layout.removeView(contentContainer);
            layout.addView(contentContainer, contentPosition);
        }

        // A middle item is centred and keeps its current background. Received and sent cards get
        // the left and right bubble drawables.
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
        return R.layout.layout_order_card;
    }
}
