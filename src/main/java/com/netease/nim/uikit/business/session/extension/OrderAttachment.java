/*
 * Carries a quote card in a chat message. packData writes the ten fields into the "data" object
 * and parseData reads them back under the same key constants; both are reached through
 * CustomAttachment's toJson and fromJson. The accessors spell the second word in lowercase
 * (getOrderid, getBuyername) while the JSON keys stay camelCase, so searching by key name does not
 * find the accessor.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 报价单消息: a seller's priced quote for a buyer. isModify and isPay are the only non-string fields.
 */
public class OrderAttachment extends CustomAttachment {
    /**
     * These keys are shared by parseData and packData; renaming one means cards sent under the old
     * key no longer fill that field.
     */
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_BUYERID = "buyerId";
    private static final String KEY_BUYERNAME = "buyerName";
    private static final String KEY_SELLERID = "sellerId";
    private static final String KEY_ORDERNUM = "orderNum";
    private static final String KEY_BRANDNAME = "brandName";
    private static final String KEY_PARTNAME = "partName";
    private static final String KEY_ISMODIFY = "isModify";
    private static final String KEY_ISPAY = "isPay";
    private static final String KEY_ALLPRICE = "allPrice";

    private String orderId; //订单id
    private String buyerId; //买方id
    private String buyerName;
    private String sellerId; //卖方id
    private String orderNum; //订单编号
    private String brandName; //品牌
    private String partName;
    private int isModify; //是否修改过
    private int isPay; //是否支付
    private String allPrice; //总价

    public OrderAttachment() {
        // Type code 5 tells CustomAttachment which kind this is. It must differ from the other
        // attachments' codes.
        super(5);
    }

    @Override
    protected void parseData(JSONObject data) {
        orderId = data.getString(KEY_ORDERID);
        buyerId = data.getString(KEY_BUYERID);
        buyerName = data.getString(KEY_BUYERNAME);
        sellerId = data.getString(KEY_SELLERID);
        orderNum = data.getString(KEY_ORDERNUM);
        brandName = data.getString(KEY_BRANDNAME);
        partName = data.getString(KEY_PARTNAME);
        // allPrice stays text: getString gives a number's own text, so 12.5 in the payload reads
        // as "12.5" with no rounding here.
        allPrice = data.getString(KEY_ALLPRICE);
        // Both flags use getIntValue, so a missing or null key reads as 0, the same as not
        // modified or not paid.
        isModify = data.getIntValue(KEY_ISMODIFY);
        isPay = data.getIntValue(KEY_ISPAY);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ORDERID, orderId);
        data.put(KEY_BUYERID, buyerId);
        data.put(KEY_BUYERNAME, buyerName);
        data.put(KEY_SELLERID, sellerId);
        data.put(KEY_ORDERNUM, orderNum);
        data.put(KEY_BRANDNAME, brandName);
        data.put(KEY_PARTNAME, partName);
        data.put(KEY_ALLPRICE, allPrice);
        // The two int flags are always written, as 0 when never set. Null strings drop out of
        // fastjson's default output and read back as null.
        data.put(KEY_ISMODIFY, isModify);
        data.put(KEY_ISPAY, isPay);
        return data;
    }

    public String getOrderid() {
        return orderId;
    }

    public void setOrderid(String orderid) {
        this.orderId = orderid;
    }

    public String getBuyerid() {
        return buyerId;
    }

    public void setBuyerid(String buyerid) {
        this.buyerId = buyerid;
    }

    public String getBuyername() {
        return buyerName;
    }

    public void setBuyername(String buyername) {
        this.buyerName = buyername;
    }

    public String getSellerid() {
        return sellerId;
    }

    public void setSellerid(String sellerid) {
        this.sellerId = sellerid;
    }

    public String getOrdernum() {
        return orderNum;
    }

    public void setOrdernum(String ordernum) {
        this.orderNum = ordernum;
    }

    public String getBrandname() {
        return brandName;
    }

    public void setBrandname(String brandname) {
        this.brandName = brandname;
    }

    public String getPartname() {
        return partName;
    }

    public void setPartname(String partname) {
        this.partName = partname;
    }

    /**
     * Returns the raw int from the payload; nothing here limits it to 0 or 1.
     */
    public int getIsmodify() {
        return isModify;
    }

    public void setIsmodify(int ismodify) {
        this.isModify = ismodify;
    }

    /**
     * Like getIsmodify, this returns the raw int unchanged.
     */
    public int getIspay() {
        return isPay;
    }

    public void setIspay(int ispay) {
        this.isPay = ispay;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }
}
