/*
 * Carries a placed-order card in a chat message. packData writes the nine string fields into the
 * "data" object and parseData reads them back under the same keys; both are reached through
 * CustomAttachment's toJson and fromJson. No field is converted or checked, so orderStatus keeps
 * whatever name the payload holds, even one outside the listed set.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 订单消息: a placed order. orderStatus is the order status name (WAIT_PAY, WAIT_SHIP, WAIT_TAKE,
 * FINISH, OVERDUE, WAIT_EVALUATE); prices and counts stay raw strings.
 */
public class RealOrderAttachment extends CustomAttachment {

    /**
     * These keys are shared by parseData and packData; renaming one means cards sent under the old
     * key no longer fill that field.
     */
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_ORDERNUM = "orderNum";
    private static final String KEY_ORDERSTATUS = "orderStatus";
    private static final String KEY_ORDERPRICE = "orderPrice";
    private static final String KEY_GOODSCOUNT = "goodsCount";
    private static final String KEY_PARTNAME = "partName";
    private static final String KEY_BUYERID = "buyerId";
    private static final String KEY_BUYERNAME = "buyerName";
    private static final String KEY_SELLERID = "sellerId";

    /**
     * Ids and the order number are strings, so long numeric ids are kept digit for digit, with no
     * int or long range to overflow.
     */
    private String orderId; //订单id
    private String orderNum; //订单编号
    private String orderStatus; //订单状态
    private String orderPrice; //订单总价
    private String goodsCount; //商品数量
    private String partName;
    private String buyerId; //买家id
    private String buyerName;
    private String sellerId; //卖家id

    public RealOrderAttachment() {
        // Type code 7 tells CustomAttachment which kind this is. It must differ from the other
        // attachments' codes.
        super(7);
    }

    @Override
    protected void parseData(JSONObject data) {
        orderId = data.getString(KEY_ORDERID);
        orderNum = data.getString(KEY_ORDERNUM);
        // getString returns null when orderStatus is missing, so a card can hold no status at all.
        orderStatus = data.getString(KEY_ORDERSTATUS);
        orderPrice = data.getString(KEY_ORDERPRICE);
        // goodsCount and orderPrice are read with getString, so a count sent as the number 2 reads
        // as "2".
        goodsCount = data.getString(KEY_GOODSCOUNT);
        partName = data.getString(KEY_PARTNAME);
        buyerId = data.getString(KEY_BUYERID);
        buyerName = data.getString(KEY_BUYERNAME);
        sellerId = data.getString(KEY_SELLERID);
    }

    @Override
    protected JSONObject packData() {
        // Null fields are put as null and fastjson's default output omits them, so the receiver
        // reads those keys back as null.
        JSONObject data = new JSONObject();
        data.put(KEY_ORDERID, orderId);
        data.put(KEY_ORDERNUM, orderNum);
        data.put(KEY_ORDERSTATUS, orderStatus);
        data.put(KEY_ORDERPRICE, orderPrice);
        data.put(KEY_GOODSCOUNT, goodsCount);
        data.put(KEY_PARTNAME, partName);
        data.put(KEY_BUYERID, buyerId);
        data.put(KEY_BUYERNAME, buyerName);
        data.put(KEY_SELLERID, sellerId);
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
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
}
