/*
 * Carries a parts-list card in a chat message. packData writes the seven fields into the "data"
 * object and parseData reads them back under the same key constants; CustomAttachment's toJson and
 * fromJson drive both.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 清单消息: a parts list a buyer sends a seller to quote on. isModify is 1 once the list was edited.
 */
public class InventoryAttachment extends CustomAttachment {

    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_BUYERID = "buyerId";
    private static final String KEY_BUYERNAME = "buyerName";
    private static final String KEY_SELLERID = "sellerId";
    private static final String KEY_BRANDNAME = "brandName";
    private static final String KEY_PARTNAME = "partName";
    private static final String KEY_ISMODIFY = "isModify";

    private String orderId; //清单(询价单)id
    private String buyerId; //买家id
    private String buyerName;
    private String sellerId; //卖家id
    private String brandName; //品牌
    private String partName; //配件名称
    private int isModify; //是否修改过

    public InventoryAttachment() {
        // Type code 6 tells CustomAttachment which kind this is. It must differ from the other
        // attachments' codes.
        super(6);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Ids are read with getString, so a numeric id 42 in the payload reads as "42".
        orderId = data.getString(KEY_ORDERID);
        buyerId = data.getString(KEY_BUYERID);
        buyerName = data.getString(KEY_BUYERNAME);
        sellerId = data.getString(KEY_SELLERID);
        brandName = data.getString(KEY_BRANDNAME);
        partName = data.getString(KEY_PARTNAME);
        // getIntValue reads a missing or null isModify as 0, so a card without the key reads the
        // same as an unedited list.
        isModify = data.getIntValue(KEY_ISMODIFY);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ORDERID, orderId);
        data.put(KEY_BUYERID, buyerId);
        data.put(KEY_BUYERNAME, buyerName);
        data.put(KEY_SELLERID, sellerId);
        data.put(KEY_BRANDNAME, brandName);
        data.put(KEY_PARTNAME, partName);
        // isModify is always sent, as 0 when never set. String fields that are null are dropped by
        // fastjson's default serialization and read back as null.
        data.put(KEY_ISMODIFY, isModify);
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    /**
     * Despite the boolean-style name this returns the raw int, so any value other than 0 or 1
     * received on the wire passes through unchanged.
     */
    public int isModify() {
        return isModify;
    }

    public void setModify(int isModify) {
        this.isModify = isModify;
    }
}
