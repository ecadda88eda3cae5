/*
 * Renders a service-order quote card. bindContentView clears four texts, then picks avatar and
 * title by whether the stored user id matches the buyer or the seller id and whether the quote was
 * modified. It shows brand and part names, replaces them with order number and buyer name once
 * paid, and shows the formatted total. The sender account saved while binding gates onItemClick,
 * which opens OrderDetailActivity with the attachment's order id. setContent places the container
 * in the bubble row.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.netease.nim.uikit.business.session.extension.ServiceOrderAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 服务件
 */
public class MsgViewHolderServiceCard extends MsgViewHolderBase {

    private TextView title;
    private ImageView avatar;
    private TextView name;
    private TextView tvAccount;
    private TextView feettitle;

    /**
     * Holds the sender account from the last bind; while it is empty, clicks open nothing.
     */
    private String account = "";
    private ServiceOrderAttachment attachment;
    private String orderid = "";

    public MsgViewHolderServiceCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_order_card;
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
        if (!canSelect) {
            if (!TextUtils.isEmpty(account)) {
                // Uses the order id from the attachment, not the orderid field.
                OrderDetailActivity.start(context, attachment.getOrderid());
            }
        }
    }

    @Override
    protected void bindContentView() {
        this.attachment = (ServiceOrderAttachment) this.message.getAttachment();
        this.account = this.message.getFromAccount();
        // Blanking first means fields skipped by an exception show empty text rather than text
        // from the previous bind.
        title.setText("");
        name.setText("");
        tvAccount.setText("");
        feettitle.setText("");
        try {
            int userid = (int) SPUtils.get("userId", -1);
            // Buyer is checked before seller; a user who is neither keeps the previous avatar and
            // a blank title. A null buyer id throws here and the catch skips every field below.
            if (attachment.getBuyerid().equals(String.valueOf(userid))) {
                GlideUtils.load(context, avatar, context.getResources().getDrawable(R.drawable.message_order_buyer));
                // An ismodify of 0 picks the first-quote title; any other value picks the
                // modified-quote title.
                if (attachment.getIsmodify() == 0) {
                    title.setText("已为您报价，去付款");
                } else {
                    title.setText("报价已修改，去付款");
                }
            } else if (attachment.getSellerid().equals(String.valueOf(userid))) {
                // The seller branch runs only when the user is not the buyer, so a user with both
                // ids matching gets the buyer title.
                GlideUtils.load(context, avatar, context.getResources().getDrawable(R.drawable.msg_inventory_kuan));
                if (attachment.getIsmodify() == 0) {
                    title.setText("已为对方报价，等待付款");
                } else {
                    title.setText("已为对方修改报价，等待付款");
                }
            }
            // Brand and part names are set for every role, including users who are neither buyer
            // nor seller.
            name.setText(attachment.getBrandname());
            tvAccount.setText(attachment.getPartname());

            // When ispay is 1, the paid avatar, order number and buyer name replace what the role
            // branch and the two lines above set, for buyer and seller alike.
            if (attachment.getIspay() == 1) {
                GlideUtils.load(context, avatar, context.getResources().getDrawable(R.drawable.message_order_pay));
                name.setText("单号：" + attachment.getOrdernum());
                tvAccount.setText("采购商：" + attachment.getBuyername());
            }
            // A missing or non-numeric total makes parseLong throw; the catch then leaves the
            // price text blank.
            feettitle.setText(PublicUtils.getDisplayPrice(Long.parseLong(attachment.getAllPrice())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setContent() {
        if (!isShowBubble() && !isMiddleItem()) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.message_item_body);

        View view = layout.getChildAt(isReceivedMessage() ? 0 : 4);
        if (view != contentContainer) {
            // 非自定义消息布局，重新添加对应的布局
            layout.removeView(contentContainer);
            layout.addView(contentContainer, isReceivedMessage() ? 0 : 4);
        }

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
