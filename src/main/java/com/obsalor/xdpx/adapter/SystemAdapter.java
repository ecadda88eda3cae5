/*
 * Renders notification records in one row layout that holds five sub-layouts: audit, quoted price,
 * notification, order and call. convert picks a sub-layout from the record's classify and makes
 * only that one visible. It then fills that sub-layout's time, title, content, image and unread
 * dot, and for order records it also picks the icon and button text from the body's msgType. Taps
 * on any of the five sub-layouts reach the owner as child clicks, and a bind with a non-empty
 * payload list skips the rebind entirely.
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.JsonUtils;
import com.obsalor.xdpx.utils.NotificationType;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.List;

public class SystemAdapter extends BaseQuickAdapter<NotificationBean.Record, BaseViewHolder> {

    public SystemAdapter(@Nullable List<NotificationBean.Record> data) {
        super(R.layout.system_message_item1, data);
    }

    /**
     * Every branch sets the visibility of all five sub-layouts because rows are recycled: a row
     * that last showed a call must hide call_layout when it is reused for an order. A classify
     * that matches no branch changes no visibility, so such a row keeps whatever its previous
     * binding left. getClassify is dereferenced with equals, so each record needs a non-null
     * classify.
     */
    @Override
    protected void convert(BaseViewHolder helper, NotificationBean.Record item) {
        // The creation time is formatted once by TimeUtil.stampToDatetwo and reused by every
        // branch; the call branch writes it twice, to system_time_e and to call_time.
        String createTime = TimeUtil.stampToDatetwo(item.getCreateTime());
        // Enquiry and quote records share the quoted-price sub-layout, which uses the views ending
        // in _b.
        if (item.getClassify().equals(NotificationType.ENQUIRY) || item.getClassify().equals(NotificationType.QUOTE)) {
            helper.setGone(R.id.audit_layout, false);
            helper.setGone(R.id.quotedprice_layout, true);
            helper.setGone(R.id.notification_layout, false);
            helper.setGone(R.id.order_layout, false);
            helper.setGone(R.id.call_layout, false);

            helper.setText(R.id.system_time_b, createTime);
            helper.setText(R.id.system_item_title_b, item.getMybody().getTitle());
            helper.setText(R.id.system_content_b, item.getMybody().getContent());
            // The icon is chosen by overwriting in order: the quoted-price icon by default, then
            // the modify icon when isAddOrUpdate is false, then the enquiry icon for ENQUIRY,
            // which wins over both. For example, an ENQUIRY with isAddOrUpdate false ends on
            // system_enquiry, while a QUOTE with it false ends on system_modify_tab.
            helper.setImageResource(R.id.quotedprice_icon, R.drawable.system_quotedprice);
            if (item.getMybody().isAddOrUpdate() == false) {
                helper.setImageResource(R.id.quotedprice_icon, R.drawable.system_modify_tab);
            }
            if (item.getClassify().equals(NotificationType.ENQUIRY)) {
                helper.setImageResource(R.id.quotedprice_icon, R.drawable.system_enquiry);
            }

            // The body's logo URL fills system_img_b next to the icon.
            GlideUtils.load(mContext, helper.getView(R.id.system_img_b), item.getMybody().getLogo());
            // The unread dot is shown (setGone true) only when isRead is false; each branch has
            // its own dot view, from message_tip_a to message_tip_e, and only the dot of the
            // visible sub-layout is touched.
            if (item.isRead()) {//已读
                helper.setGone(R.id.message_tip_b, false);
            } else
                helper.setGone(R.id.message_tip_b, true);
        } else if (item.getClassify().equals(NotificationType.SELLER_AUTH_FAILURE) || item.getClassify().equals(NotificationType.SELLER_AUTH_SUCCESS) || item.getClassify().equals(NotificationType.REPAIR_AUTH_FAILURE) || item.getClassify().equals(NotificationType.REPAIR_AUTH_SUCCESS)) {

            // The four seller and repair auth outcomes share the audit sub-layout, which uses the
            // views ending in _a.
            helper.setGone(R.id.audit_layout, true);
            helper.setGone(R.id.quotedprice_layout, false);
            helper.setGone(R.id.notification_layout, false);
            helper.setGone(R.id.order_layout, false);
            helper.setGone(R.id.call_layout, false);

            helper.setText(R.id.system_time_a, createTime);
            helper.setText(R.id.system_item_title_a, item.getMybody().getTitle());
            helper.setText(R.id.system_content_a, item.getMybody().getContent());
            // No network image is loaded here: either failure classify gets the system_auditfailed
            // drawable, and either success classify gets system_auditpass.
            if (item.getClassify().equals(NotificationType.SELLER_AUTH_FAILURE) || item.getClassify().equals(NotificationType.REPAIR_AUTH_FAILURE)) {
                helper.setImageResource(R.id.system_img_a, R.drawable.system_auditfailed);
            } else {
                helper.setImageResource(R.id.system_img_a, R.drawable.system_auditpass);
            }
            if (item.isRead()) {//已读
                helper.setGone(R.id.message_tip_a, false);
            } else
                helper.setGone(R.id.message_tip_a, true);
        } else if (item.getClassify().equals(NotificationType.SYS_NEWS)) {
            // SYS_NEWS records use the notification sub-layout, which uses the views ending in _c.
            helper.setGone(R.id.audit_layout, false);
            helper.setGone(R.id.quotedprice_layout, false);
            helper.setGone(R.id.notification_layout, true);
            helper.setGone(R.id.order_layout, false);
            helper.setGone(R.id.call_layout, false);


            helper.setText(R.id.system_time_c, createTime);
            helper.setText(R.id.system_item_title_c, item.getMybody().getTitle());
            helper.setText(R.id.system_content_c, item.getMybody().getContent());

            // The image here is the body's banner URL, not its logo as in the quote and order
            // branches.
            GlideUtils.load(mContext, helper.getView(R.id.system_img_c), item.getMybody().getBanner());
            if (item.isRead()) {//已读
                helper.setGone(R.id.message_tip_c, false);
            } else
                helper.setGone(R.id.message_tip_c, true);
        } else if (item.getClassify().equals(NotificationType.CALL)) {
            // CALL records use the call sub-layout; unlike the other branches, they take their
            // fields from msgBody, a JSON string on the record, and not from getMybody.
            helper.setGone(R.id.audit_layout, false);
            helper.setGone(R.id.quotedprice_layout, false);
            helper.setGone(R.id.notification_layout, false);
            helper.setGone(R.id.order_layout, false);
            helper.setGone(R.id.call_layout, true);

            helper.setText(R.id.system_time_e, createTime);

            // JsonUtils.json2Bean parses the record's raw msgBody into a MsgBody on every bind of
            // the row; the result is dereferenced directly, so the string must parse to an object.
            NotificationBean.MsgBody msgBody = JsonUtils.json2Bean(item.getMsgBody(), NotificationBean.MsgBody.class);
            helper.setText(R.id.call_danwei, msgBody.getName());
            helper.setText(R.id.call_phone, msgBody.getMobile());
            helper.setText(R.id.call_time, createTime);
            helper.setText(R.id.call_addres, msgBody.getAddress());
            helper.setText(R.id.call_shenfen, msgBody.getIdentity());
            if (item.isRead()) {//已读
                helper.setGone(R.id.message_tip_e, false);
            } else {
                helper.setGone(R.id.message_tip_e, true);
            }
        } else if (item.getClassify().equals(NotificationType.ORDER)) {
            // ORDER records use the order sub-layout, which uses the views ending in _d.
            helper.setGone(R.id.audit_layout, false);
            helper.setGone(R.id.quotedprice_layout, false);
            helper.setGone(R.id.notification_layout, false);
            helper.setGone(R.id.order_layout, true);
            helper.setGone(R.id.call_layout, false);

            if (item.isRead()) {//已读
                helper.setGone(R.id.message_tip_d, false);
            } else
                helper.setGone(R.id.message_tip_d, true);

            // The logo loaded here is only a fallback: the msgType switch below replaces it with a
            // drawable for every value that has a case, and the logo stays when msgType is null.
            GlideUtils.load(mContext, helper.getView(R.id.system_img_d), item.getMybody().getLogo());
            helper.setText(R.id.system_time_d, createTime);
            helper.setText(R.id.system_item_title_d, item.getMybody().getTitle());
            // The content line shows the goods info rather than the body content that the other
            // branches use.
            helper.setText(R.id.system_content_d, item.getMybody().getGoodsInfo());
            // A null or empty address shows the name alone; otherwise the address is wrapped in
            // parentheses in front of the name, so address X and name Y give (X)Y.
            if (item.getMybody().getAddress() == null || item.getMybody().getAddress().equals("")) {
                helper.setText(R.id.system_nickname_d, item.getMybody().getName());
            } else
                helper.setText(R.id.system_nickname_d, "(" + item.getMybody().getAddress() + ")" + item.getMybody().getName());

            // The amount is formatted by PublicUtils.getDisplayPrice, and the next line puts the
            // trade number after a fixed label.
            helper.setText(R.id.system_price_d, PublicUtils.getDisplayPrice(item.getMybody().getAmount()));
            helper.setText(R.id.system_ordernum_d, "单 号：" + item.getMybody().getTradeNo());
            // The button text is preset to 更多... so that switch cases which set no text still show
            // it, and so that a recycled row never keeps 申请客服介入 from an earlier binding.
            helper.setText(R.id.system_btn_d, "更多...");

            // A msgType string that matches no enum value gives null, and the switch below is
            // skipped. The click listeners at the end of this method are still added.
            NotificationBean.MsgType msgType = NotificationBean.MsgType.trycatchValueOf(item.getMybody().getMsgType());
            if (msgType != null)
            switch (msgType) {
                // The cases fall into three icon groups: message_order_ship for SETTLE and the
                // *_TAKE, *_PAY, *_SIPPING, *_CANCEL_ORDER and *_REFUND_ALL values;
                // system_order_service for the four *_SERVICE_* values; and message_refund for
                // every other case.
                case SETTLE://待结算
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case BUYER_TAKE://买家已收货
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case SELLER_PAY://卖家已付款
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case SELLER_TAKE://卖家已收货
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case BUYER_REFUND://买家申请退款
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case BUYER_SIPPING://买家待收货
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case SELLER_REFUND://卖家有退款申请
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case SELLER_RETURN://买家有退货申请
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case BUYER_REFUND_OK:
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    helper.setText(R.id.system_btn_d, "更多...");
                    break;
                // The service cases change only the icon and keep the preset button text.
                case BUYER_SERVICE_OK://平台介入已处理
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.system_order_service);
                    break;
                case SELLER_REFUND_OK:
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    helper.setText(R.id.system_btn_d, "更多...");
                    break;
                case SELLER_SERVICE_OK://平台介入结果通知
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.system_order_service);
                    break;
                // This case and BUYER_RETURN_REJECT below are the only cases that replace the
                // preset button text, setting 申请客服介入.
                case BUYER_REFUND_REJECT://卖家拒绝退款
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    helper.setText(R.id.system_btn_d, "申请客服介入");
                    break;
                case BUYER_RETURN_REJECT://卖家拒绝退款退货
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    helper.setText(R.id.system_btn_d, "申请客服介入");
                    break;
                case SELLER_SERVICE_INVO://卖家申请平台介入已取消
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.system_order_service);
                    break;
                case BUYER_SERVICE_INVO://买家申请平台介入已取消
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.system_order_service);
                    break;
                case BUYER_REFUND_CONSENT://卖家同意退款售后单
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    helper.setText(R.id.system_btn_d, "更多...");
                    break;
                case SELLER_NOT_SIPP_RETURN://卖家非物流件拒绝退货
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    helper.setText(R.id.system_btn_d, "更多...");
                    break;
                case SELLER_CANCEL_REFUND: //卖家取消退货退款
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case SELLER_REFUND_UPDATE://卖家修改售后单
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case SELLER_REFUND_CONSENT: //卖家同意退款售后单
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case SELLER_REFUND_REJECT: //卖家驳回退款售后单
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case SELLER_RETURN_REJECT: //卖家驳回退货退款售后单
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case BUYER_REFUND_UPDATE://买家修改售后单
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case BUYER_CANCEL_REFUND://买家取消退款
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;
                case BUYER_PAY://买家已付款  待发货
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case BUYER_CANCEL_ORDER://买家取消订单
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case SELLER_CANCEL_ORDER://卖家取消订单
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;

                case BUYER_REFUND_ALL://买家有退款申请
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case SELLER_REFUND_ALL://卖家有退款申请
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;

                case SELLER_SIPPING:  //卖家已发货
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_order_ship);
                    break;
                case BUYER_RETURN://买家有退货申请
                    helper.setText(R.id.system_btn_d, "更多...");
                    GlideUtils.load(mContext, helper.getView(R.id.system_img_d), R.drawable.message_refund);
                    break;


            }
        }
        // Child click listeners are registered on all five sub-layouts on every bind, whichever
        // one is visible; the owner tells them apart by view id in its child click callback.
        helper.addOnClickListener(R.id.audit_layout);
        helper.addOnClickListener(R.id.quotedprice_layout);
        helper.addOnClickListener(R.id.notification_layout);
        helper.addOnClickListener(R.id.order_layout);
        helper.addOnClickListener(R.id.call_layout);
    }

    /**
     * Overridden so that partial updates do not rebind the row: a null or empty payload list falls
     * back to the full bind, which ends in convert, while any non-empty list leaves the row's
     * views as they are, whatever the type of its first payload.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.get(0) instanceof Integer) {

            }
        }

    }
}
