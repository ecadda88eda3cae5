/*
 * Carries a payment, refund or paid-order card in a chat message. packData writes the ten string
 * fields into the "data" object and parseData reads them back under the same key constants; both
 * run through CustomAttachment's toJson and fromJson. Every field is a string, so nothing is
 * parsed or range-checked here, and orderFrom and take pass through exactly as received.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 支付消息: a payment, a refund or a paid order. orderFrom says which ("pay", "refund", "order");
 * take carries the shipping mark of an order card. orderTime is a millisecond timestamp string.
 */
public class PaymentAttachment extends CustomAttachment {

    /**
     * These keys are shared by both directions; the sender's packData and the receiver's parseData
     * must agree on them for a field to survive the trip.
     */
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_ORDERNUM = "orderNum";
    private static final String KEY_ORDERPRICE = "orderPrice";
    private static final String KEY_ORDERTIME = "orderTime";
    private static final String KEY_ORDERFROM = "orderFrom";
    private static final String KEY_TAKE = "take";
    private static final String KEY_BUYERID = "buyerId";
    private static final String KEY_BUYERNAME = "buyerName";
    private static final String KEY_SELLERID = "sellerId";
    private static final String KEY_SELLERNAME = "sellerName";

    /**
     * orderPrice is text, so its formatting, such as the number of decimals, is kept exactly as
     * sent.
     */
    private String orderId; //订单id
    private String orderNum; //订单编号
    private String orderPrice; //金额
    private String orderTime; //时间
    private String orderFrom; //来源：pay/refund/order
    private String take; //发货状态
    private String buyerId; //买家id
    private String buyerName;
    private String sellerId; //卖家id
    private String sellerName;

    public PaymentAttachment() {
        // Type code 8 tells CustomAttachment which kind this is. It must differ from the other
        // attachments' codes.
        super(8);
    }

    @Override
    protected void parseData(JSONObject data) {
        orderId = data.getString(KEY_ORDERID);
        orderNum = data.getString(KEY_ORDERNUM);
        orderPrice = data.getString(KEY_ORDERPRICE);
        // orderTime stays the string it arrives as; a numeric value such as 1500 reads back as
        // "1500", and turning it into a time is left to whoever shows the card.
        orderTime = data.getString(KEY_ORDERTIME);
        // orderFrom is not checked against pay, refund or order; any other string, or null when
        // absent, is kept as is.
        orderFrom = data.getString(KEY_ORDERFROM);
        take = data.getString(KEY_TAKE);
        buyerId = data.getString(KEY_BUYERID);
        buyerName = data.getString(KEY_BUYERNAME);
        sellerId = data.getString(KEY_SELLERID);
        sellerName = data.getString(KEY_SELLERNAME);
    }

    @Override
    protected JSONObject packData() {
        // A null field is put as null and fastjson's default output leaves it out, so parseData on
        // the receiving side finds the key missing and gets null again.
        JSONObject data = new JSONObject();
        data.put(KEY_ORDERID, orderId);
        data.put(KEY_ORDERNUM, orderNum);
        data.put(KEY_ORDERPRICE, orderPrice);
        data.put(KEY_ORDERTIME, orderTime);
        data.put(KEY_ORDERFROM, orderFrom);
        data.put(KEY_TAKE, take);
        data.put(KEY_BUYERID, buyerId);
        data.put(KEY_BUYERNAME, buyerName);
        data.put(KEY_SELLERID, sellerId);
        data.put(KEY_SELLERNAME, sellerName);
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getTake() {
        return take;
    }

    public void setTake(String take) {
        this.take = take;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
