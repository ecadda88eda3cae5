/*
 * Renders a chat message whose attachment describes a seller card (avatar, name, tags, business
 * scope, address) and opens a shop details screen when the card is tapped. inflateContentView
 * caches the views of the layout named by getContentResId. bindContentView fills those views from
 * the current message's attachment and stores sellerId. onItemClick reads that sellerId, so a tap
 * acts on whichever message was bound last. setContent places the content container on the left or
 * right of the message body row and picks the bubble background by message direction.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.netease.nim.uikit.business.session.extension.AgencyCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderAgencyCard extends MsgViewHolderBase {
    private ImageView avatar;
    private AgencyCardAttachment attachment;
    private TextView name;//渠道商名称
    private TextView tagFirst;//第一个标签
    private TextView tagSecond;//第二个标签
    private TextView tagThird;//第三个标签
    private TextView tagOmit;//超过三个标签显示
    private TextView businessScope;//营业模式
    private TextView address;//地址
    /**
     * Seller id of the last bound message, kept as text; an empty value means a tap opens nothing.
     */
    private String sellerId = "";

    public MsgViewHolderAgencyCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        avatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        tagFirst= view.findViewById(R.id.tv_tag_first);//第一个标签
        tagSecond = view.findViewById(R.id.tv_tag_second);//第二个标签
        tagThird = view.findViewById(R.id.tv_tag_third);//第三个标签
        tagOmit = view.findViewById(R.id.tv_tag_omit);//超过三个标签显示
        businessScope = view.findViewById(R.id.tv_business_scope);//营业模式
        address = view.findViewById(R.id.tv_address);//地址

    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // While messages are in selection mode, the tap gets only the base handling and no screen
        // is opened.
        if (canSelect)return;
        if (!TextUtils.isEmpty(sellerId)){
            Intent intent = new Intent(context, ShopDetailsActivity.class);
            // The stored text is parsed back into an Integer extra named shopId; for example,
            // seller id 42 is bound as "42" and sent as 42.
            intent.putExtra("shopId",Integer.valueOf(sellerId));
            context.startActivity(intent);
        }
    }

    @Override
    protected void bindContentView() {
        // The cast requires the attachment to be an AgencyCardAttachment; any other type throws
        // ClassCastException here.
        attachment = (AgencyCardAttachment) message.getAttachment();
        if (null != attachment.getAvatar()) {
            // The avatar value is kept as a keyed tag on the image view, so rebinding a recycled
            // holder with the same avatar skips a second image load.
            if (avatar.getTag() == null || !avatar.getTag(R.id.iv_avatar).equals(attachment.getAvatar())) {
                GlideUtils.load(context, avatar, attachment.getAvatar());
                avatar.setTag(R.id.iv_avatar, attachment.getAvatar());
            }
        }
        // A null name leaves whatever text the view already shows; the same holds for business
        // scope and address below.
        if (null != attachment.getName()){
            name.setText(attachment.getName());
        }
        // A seller id of 0 sets sellerId to "", so taps do
        // nothing.
        if (0 != attachment.getSellerId()){
            sellerId = attachment.getSellerId()+"";
        } else {
            sellerId = "";
        }
        if(null != attachment.getAuthList()){
            // All three tag views are hidden first so that tags from a previously bound message do
            // not stay visible; the branches below re-show only the views they fill.
            tagFirst.setVisibility(View.GONE);
            tagSecond.setVisibility(View.GONE);
            tagThird.setVisibility(View.GONE);
            // With more than three tags the first three tags and the omit marker are shown. For
            // example, 5 tags make tagOmit visible and fill the three tag views.
            if(attachment.getAuthList().size() > 3){
                tagOmit.setVisibility(View.VISIBLE);
                tagFirst.setVisibility(View.VISIBLE);
                tagFirst.setText(attachment.getAuthList().get(0));
                tagSecond.setVisibility(View.VISIBLE);
                tagSecond.setText(attachment.getAuthList().get(1));
                tagThird.setVisibility(View.VISIBLE);
                tagThird.setText(attachment.getAuthList().get(2));
            }else {
                tagOmit.setVisibility(View.GONE);
                // Sizes 1 to 3 fill that many tag views in list order. An empty list matches no
                // case and shows no tag.
                switch (attachment.getAuthList().size()){
                    case 1:
                        tagFirst.setVisibility(View.VISIBLE);
                        tagFirst.setText(attachment.getAuthList().get(0));
                        break;
                    case 2:
                        tagFirst.setVisibility(View.VISIBLE);
                        tagFirst.setText(attachment.getAuthList().get(0));
                        tagSecond.setVisibility(View.VISIBLE);
                        tagSecond.setText(attachment.getAuthList().get(1));
                        break;
                    case 3:
                        tagFirst.setVisibility(View.VISIBLE);
                        tagFirst.setText(attachment.getAuthList().get(0));
                        tagSecond.setVisibility(View.VISIBLE);
                        tagSecond.setText(attachment.getAuthList().get(1));
                        tagThird.setVisibility(View.VISIBLE);
                        tagThird.setText(attachment.getAuthList().get(2));
                        break;
                }

            }
        }
        if (null != attachment.getBusinessScope()){
            businessScope.setText(attachment.getBusinessScope());
        }
        if (null != attachment.getAddress()){
            address.setText(attachment.getAddress());
        }
    }

    @Override
    protected void setContent() {
        // Items that neither show a bubble nor sit in the middle keep their layout unchanged.
        if (!isShowBubble() && !isMiddleItem()) {
            return;
        }

        LinearLayout parent = view.findViewById(R.id.message_item_body);
        // Received messages put the content at child index 0 of the message body row, and sent
        // messages put it at index 4.
        int index = isReceivedMessage() ? 0 : 4 ;
        // The container is moved only when it is not already at the target index, so rebinding a
        // holder in the same direction leaves the row untouched.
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
        return R.layout.layout_agency_card;
    }
}
