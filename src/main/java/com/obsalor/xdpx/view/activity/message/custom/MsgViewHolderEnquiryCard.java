/*
 * Renders a purchase, enquiry or quote card message and, on tap, opens either a quote detail
 * screen or a purchase screen. bindContentView reads the attachment and checks whether the
 * logged-in user is the card's seller by comparing the stored userId with the attachment's
 * sellerId. It then sets the count, price, brand, part, logo, title and button label according to
 * the attachment type and that role. onItemClick reuses the attachment and the isGoodsSeller flag
 * from the last bind, so it depends on bindContentView having run first. setContent positions and
 * styles the bubble by message direction, and every long press is reported as handled.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderEnquiryCard extends MsgViewHolderBase {
    SuperButton btnSend;
    TextView tvPart;
    TextView tvBrand;
    TextView tvCount;
    TextView tvTitle;
    TextView tvPriceTitle;
    TextView tvPrice;
    /**
     * True when the logged-in user's id matches the card's seller id; it is recomputed on each
     * bind and read when the card is tapped.
     */
    boolean isGoodsSeller = false;
    ImageView ivLogo;//头像图标
    private EnquiryAttachment attachment;
    /**
     * Sender account of the last bound message.
     */
    private String account;

    public MsgViewHolderEnquiryCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tvTitle = view.findViewById(R.id.tvTitle);
        tvPriceTitle  = view.findViewById(R.id.tvPriceTitle);
        tvPrice = view.findViewById(R.id.tvPrice);
        btnSend = view.findViewById(R.id.btnSend);
        tvPart = view.findViewById(R.id.tvPart);
        tvBrand = view.findViewById(R.id.tvBrand);
        tvCount = view.findViewById(R.id.tvCount);
        ivLogo = view.findViewById(R.id.ivLogo);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // In selection mode, a tap gets only the base handling and opens no screen.
        if (canSelect)return;
        // Any exception while building or starting the intent is printed and swallowed, so the tap
        // then leaves the screen unchanged.
        try {
            // A card with no type opens nothing, in the same way that bindContentView stops early
            // for it.
            if (TextUtils.isEmpty(attachment.getType()))
                return;
            // The seller goes to the quote detail screen with the purchase id, buyer id, seller
            // id, session id and a flag marking entry from chat; any other user goes to the
            // purchase screen with only the purchase id and seller id.
            if (isGoodsSeller) {
                //跳转至报价单详情页面
                Intent intent = new Intent(context, DetailPreciseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", attachment.getPurchaseId());
                bundle.putSerializable("buyerId", attachment.getBuyerId());
                bundle.putSerializable("sellerId", attachment.getSellerId());
                bundle.putString("sessionId", message.getSessionId());
                bundle.putBoolean("isIMEnter", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                //跳转到精准采购单
                Intent intent = new Intent(context, AccuratePurchaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", attachment.getPurchaseId());
                bundle.putString("sellerId", attachment.getSellerId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理每一个自定义消息展示数据
     */
    @Override
    protected void bindContentView() {
        try {
            // The cast requires an EnquiryAttachment; any other type throws, and the catch below
            // prints and swallows the exception.
            attachment = (EnquiryAttachment) message.getAttachment();
            account = message.getFromAccount();
            // The userId is read with -1 as the supplied default and cast to int, which needs the
            // stored value to be an Integer.
            int userId = (int) SPUtils.get("userId", -1);
            // Comparison is done on text: userId 105 becomes "105" and matches only a sellerId of
            // exactly "105". A null sellerId never matches, because String.valueOf never returns
            // null.
            isGoodsSeller = TextUtils.equals(attachment.getSellerId(), String.valueOf(userId));
            String type = attachment.getType();
            // Without a type, the views keep their earlier content, although attachment and
            // isGoodsSeller have already been updated for this message.
            if (TextUtils.isEmpty(type))
                return;
            if (!TextUtils.isEmpty(attachment.getCount())) {
                // A count of "3" shows 共3件; an empty or null count clears the text so that a
                // recycled view does not keep an old count.
                tvCount.setText("共" + attachment.getCount() + "件");
            }else {
                tvCount.setText("");
            }
            if (!TextUtils.isEmpty(attachment.getPrice())) {
                tvPriceTitle.setVisibility(View.VISIBLE);
                // The price label is shown only when a price exists; the value is formatted by
                // BigDecimalUtils.formatPoints with its flag set to true.
                tvPrice.setText(BigDecimalUtils.formatPoints(attachment.getPrice(),true));
            } else {
                tvPriceTitle.setVisibility(View.GONE);
                tvPrice.setText("");
            }
            // The brand name is wrapped in double quotes after the purchase label.
            tvBrand.setText("采购\"" + attachment.getBrandName() + "\"");
            tvPart.setText(attachment.getPartName());
            // Unknown types still get count, price, brand and part and a visible title, but logo,
            // title text and button are left untouched.
            tvTitle.setVisibility(View.VISIBLE);
            // A switch on a String calls equals on it, so a null type would throw; the early
            // return above prevents that.
            switch (type) {
                case "SELLER_BILL":// 商家报价单
                    ivLogo.setImageResource(R.drawable.ic_im_quote);
                    tvTitle.setText("已为您开具清单，请付款");
                    tvPart.setText(attachment.getPartName());
                    if (isGoodsSeller) {
                        btnSend.setText("查看报价");
                    } else {
                        btnSend.setText("立即采购");
                    }
                    break;
                case "BUYER_BILL_TO_SELLER":// 买家采购单(发给商家看)
                    ivLogo.setImageResource(R.drawable.ic_im_quote);
                    if (isGoodsSeller) {
                        tvTitle.setText("买家邀请您报价，请立即报价");
                        btnSend.setText("立即报价");
                    } else {
                        tvTitle.setText("买家邀请您报价，请立即报价");
                        btnSend.setText("查看采购单");
                    }
                    break;
                case "BUYER_BILL_TO_BUYER":// 买家采购单(发给采购方看)
                    ivLogo.setImageResource(R.drawable.ic_quote_normal);
                    if (isGoodsSeller) {
                        tvTitle.setText("已为您报价，请付款");
                        btnSend.setText("查看报价");
                    } else {
                        tvTitle.setText("已为您报价，请付款");
                        btnSend.setText("立即采购");
                    }
                    break;
                case "INQUIRY_SHARE":// 精准询价单
                    //logo显示品牌图片
                    GlideUtils.loadCircle(context,ivLogo,attachment.getBrandLogo());
                    // This type hides the title, and the button reads the same for both roles.
                    tvTitle.setVisibility(View.GONE);
                    if (isGoodsSeller) {
                        btnSend.setText("查看报价");
                    } else {
                        btnSend.setText("查看报价");
                    }
                    break;
                case "QUOTE_SHARE":
                    GlideUtils.loadCircle(context,ivLogo,attachment.getBrandLogo());
                    if (isGoodsSeller) {
                        tvTitle.setText("已报价（等待买家付款）");
                        btnSend.setText("查看报价");
                    } else {
                        tvTitle.setText("已为您报价，请付款");
                        btnSend.setText("立即采购");
                    }
                    break;
            }
        } catch (Exception e) {
            // Binding errors are printed and swallowed, so fields set before the failure keep
            // their new values and the rest keep their old ones.
            e.printStackTrace();
        }
    }


    @Override
    protected boolean onItemLongClick() {
        // Every long press on this card is reported as handled.
        return true;
    }

    @Override
    protected void setContent() {
        if (!isShowBubble() && !isMiddleItem()) {
            return;
        }

        LinearLayout parent = view.findViewById(R.id.message_item_body);
        // Received messages put the content at child index 0 of the body row, and sent messages
        // put it at index 4; it is moved only when it is not already there.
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
        return R.layout.layout_enquiry_card;
    }
}
