/*
 * Carries a refund record as a custom chat message attachment, holding twelve text values about
 * the order, the buyer, the seller and the refund. parseData fills the fields from an incoming
 * JSON object, and packData builds a new JSON object from them. Both use the same twelve key
 * constants, so an object built by packData and read back by parseData restores every field. The
 * static getKey methods hand those key strings to other code that reads or builds the JSON
 * directly. Every value, prices and counts included, stays a String and is never parsed or
 * checked.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

public class RefundAttachment extends CustomAttachment{
    /**
     * Key strings of the JSON payload. Each field is written and read under exactly one of these,
     * so changing a key's text changes the wire format for both packing and parsing.
     */
    private static final String KEY_PARTNAME = "partName";
    private static final String KEY_ORDERNUM = "orderNum";
    private static final String KEY_ORDERPRICE = "orderPrice";
    private static final String KEY_REFUNDPRICE = "refundPrice";
    private static final String KEY_REFUNDCOUNT = "refundCount";
    private static final String KEY_BUYERID = "buyerId";
    private static final String KEY_BUYERNAME = "buyerName";
    private static final String KEY_SELLERID = "sellerId";
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_REFUNDID = "refundId";
    private static final String KEY_REFUNDTYPE = "refundType";
    private static final String KEY_REFUNDSTATUS = "refundStatus";

    /**
     * Mirror of the payload. Every field starts as null, and parseData sets a field back to null
     * when its key is missing, because getString returns null for an absent key.
     */
    private String orderId; //订单id
    private String orderNum; //订单编号
    private String buyerId;//买家id
    private String buyerName;
    private String sellerId;
    private String refundId;
    private String partName;
    private String orderPrice;
    private String refundStatus;
    private String refundPrice;
    private String refundType;
    private String refundCount;
    public RefundAttachment() {
        super(10);
    }

    @Override
    protected void parseData(JSONObject data) {
        orderId = data.getString(KEY_ORDERID);
        orderNum = data.getString(KEY_ORDERNUM);
        buyerId = data.getString(KEY_BUYERID);
        buyerName = data.getString(KEY_BUYERNAME);
        sellerId = data.getString(KEY_SELLERID);
        refundId = data.getString(KEY_REFUNDID);
        refundCount = data.getString(KEY_REFUNDCOUNT);
        partName = data.getString(KEY_PARTNAME);
        orderPrice = data.getString(KEY_ORDERPRICE);
        refundStatus = data.getString(KEY_REFUNDSTATUS);
        refundPrice = data.getString(KEY_REFUNDPRICE);
        refundType = data.getString(KEY_REFUNDTYPE);

    }

    @Override
    protected JSONObject packData() {
        // Builds a new object on each call, so later field changes do not alter an object already
        // returned. Null fields are still put under their keys.
        JSONObject data = new JSONObject();
        data.put(KEY_ORDERID,orderId);
        data.put(KEY_ORDERNUM,orderNum);
        data.put(KEY_BUYERID,buyerId);
        data.put(KEY_BUYERNAME,buyerName);
        data.put(KEY_SELLERID,sellerId);
        data.put(KEY_REFUNDID,refundId);
        data.put(KEY_REFUNDCOUNT,refundCount);
        data.put(KEY_PARTNAME,partName);
        data.put(KEY_ORDERPRICE,orderPrice);
        data.put(KEY_REFUNDPRICE,refundPrice);
        data.put(KEY_REFUNDSTATUS,refundStatus);
        data.put(KEY_REFUNDTYPE,refundType);
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Static accessors for the key names, so code outside the class can look up values in the raw
     * JSON without repeating the literals.
     */
    public static String getKeyRefundprice() {
        return KEY_REFUNDPRICE;
    }

    public static String getKeyOrderid() {
        return KEY_ORDERID;
    }

    public static String getKeyOrdernum() {
        return KEY_ORDERNUM;
    }

    public static String getKeySellerid() {
        return KEY_SELLERID;
    }

    public static String getKeyBuyerid() {
        return KEY_BUYERID;
    }

    public static String getKeyRefundid() {
        return KEY_REFUNDID;
    }

    public static String getKeyPartname() {
        return KEY_PARTNAME;
    }

    public static String getKeyOrderprice() {
        return KEY_ORDERPRICE;
    }

    public static String getKeyRefundstatus() {
        return KEY_REFUNDSTATUS;
    }

    public static String getKeyRefundtype() {
        return KEY_REFUNDTYPE;
    }

    public static String getKeyBuyername() {
        return KEY_BUYERNAME;
    }

    public static String getKeyRefundcount() {
        return KEY_REFUNDCOUNT;
    }

    /**
     * Setters only change the field; the change reaches the JSON at the next packData call.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }
}
