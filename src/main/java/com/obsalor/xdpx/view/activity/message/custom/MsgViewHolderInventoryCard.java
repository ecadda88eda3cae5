/*
 * Renders a parts-list card message and sends a tap to one of three screens. bindContentView
 * stores the sender account and the logged-in userId read from preferences. It then chooses the
 * icon, title and footer text by whether that user is the card's buyer or seller and whether the
 * user sent the message. onItemClick reuses the stored account, userId and attachment, so it
 * depends on a prior bind. setContent places and styles the bubble by message direction.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.InventoryDetailsActivity;
import com.obsalor.xdpx.view.activity.message.QuoteInventoryActivity;
import com.obsalor.xdpx.view.activity.message.SendInventoryActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.InventoryAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderInventoryCard extends MsgViewHolderBase {
    private ImageView avatar;
    private InventoryAttachment attachment;
    private TextView name;
    private TextView title;
    private TextView feettitle;
    private TextView tvAccount;//配件名称
    /**
     * Sender account of the last bound message; it stays empty until a bind, and an empty value
     * makes taps do nothing.
     */
    private String account = "";
    private String orderid = "";
    /**
     * Holds the userId read from preferences during bind, not the card's seller id.
     */
    private int sellerid;

    public MsgViewHolderInventoryCard(BaseMultiItemFetchLoadAdapter adapter) {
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
        if (canSelect)return;
        if (!TextUtils.isEmpty(account)){
            // Checks run in order. A user who is the card's seller opens the quote screen even
            // when they sent the message; otherwise the sender opens the send screen with from set
            // to 1; anyone else opens the detail screen.
            if(attachment.getSellerId().equals(String.valueOf(sellerid))){
                Intent intent = new Intent(context, QuoteInventoryActivity.class);//收到清单
                intent.putExtra("enquiryId",attachment.getOrderId());
                intent.putExtra("sessionId",message.getSessionId());
                intent.putExtra("buyername",attachment.getBuyerName());
                context.startActivity(intent);
            }else if(message.getFromAccount().equals(NimUIKit.getAccount())){
                Intent intent = new Intent(context,SendInventoryActivity.class);//发布清单页面
                intent.putExtra("enquiryid",attachment.getOrderId());
                intent.putExtra("from",1);
                intent.putExtra("sessionId",message.getSessionId());
                intent.putExtra("buyername",attachment.getBuyerName());
                context.startActivity(intent);
            }else {
                Intent intent =  new Intent(context, InventoryDetailsActivity.class);//清单详情
                Bundle bundle = new Bundle();
                // The order id text is parsed to an int; for example, "87" is sent as the Integer
                // 87.
                bundle.putSerializable("result",Integer.parseInt(attachment.getOrderId()));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 处理每一个自定义消息展示数据
     */
    @Override
    protected void bindContentView() {
        attachment = (InventoryAttachment) message.getAttachment();
        account = message.getFromAccount();
        try {
            // Done inside try, so a failure in reading the id or in the string comparisons below
            // is printed and swallowed.
            sellerid = (int) SPUtils.get("userId",-1);
            // Buyer case: a list the user sent shows one icon and a waiting title that depends on
            // whether isModify equals 1; a received card means the other side has quoted.
            if(attachment.getBuyerId().equals(String.valueOf(sellerid))){//自己询价单收到报价单
                if(account.equals(NimUIKit.getAccount())){
                    GlideUtils.load(context,avatar,context.getResources().getDrawable(R.drawable.msg_inventory_gou));
                    if(attachment.isModify() == 1){
                        title.setText("清单已修改,等待对方报价");
                    }else {
                        title.setText("清单已发送,等待对方报价");
                    }
                    feettitle.setText("点击查看清单");
                }else {
                    GlideUtils.load(context,avatar,context.getResources().getDrawable(R.drawable.msg_inventory_bao));
                    title.setText("对方已报价");
                    feettitle.setText("点击查看报价");
                }
            }else if(attachment.getSellerId().equals(String.valueOf(sellerid))){//询价单别人向自己询价
                if(!account.equals(NimUIKit.getAccount())){
                    GlideUtils.load(context,avatar,context.getResources().getDrawable(R.drawable.msg_inventory_bao));
                    title.setText("对方请求报价");
                    feettitle.setText("点击查看清单");
                }else {
                    GlideUtils.load(context,avatar,context.getResources().getDrawable(R.drawable.msg_inventory_kuan));
                    title.setText("已为对方报价，等待付款");
                    feettitle.setText("点击查看清单");
                }
            }
            // Brand and part names are set after either role branch, unless an exception was
            // thrown earlier.
            name.setText(attachment.getBrandName());
            tvAccount.setText(attachment.getPartName());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void setContent() {
        if (!isShowBubble() && !isMiddleItem()) {
            return;
        }

        LinearLayout parent = view.findViewById(R.id.message_item_body);
        // Received messages put the content at child index 0 of the body row, and sent messages
        // put it at index 4; it is moved only when it is not already at that index.
        int index = isReceivedMessage() ? 0 : 4 ;
        if(contentContainer != parent.getChildAt(index)) {
            parent.removeView(contentContainer);
            parent.addView(contentContainer, index);
        }

        if (isMiddleItem()) {
            // 中心的提示项
            setGravity(parent, Gravity.CENTER);
        } else if (isReceivedMessage()) {
            // 收到的消息
            setGravity(parent, Gravity.LEFT);
            contentContainer.setBackgroundResource(R.drawable.message_left_state);
        } else {
            // 发出的消息
            setGravity(parent, Gravity.RIGHT);
            contentContainer.setBackgroundResource(R.drawable.message_right_state);

        }
    }

    @Override
    protected int getContentResId() {
        // Layout inflated as this card's content; inflateContentView looks up its view ids.
        return R.layout.layout_order_card;
    }
}
