/*
 * Carries an enquiry or quote card in a chat message. packData writes the ten fields into the
 * "data" object for sending and parseData reads them back; both are called through
 * CustomAttachment. Only purchaseId is typed as a number; every other field, ids included, keeps
 * the string form the payload holds.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 采购/报价卡片: an enquiry (purchase list) or a quote on one. type is one of the EnquiryMsgType
 * tags and picks the card's title and button; count and price stay raw strings.
 */
public class EnquiryAttachment extends CustomAttachment {

    /**
     * This "type" key lives inside the "data" object, so it does not clash with the outer "type"
     * that CustomAttachment writes for the type code; the two carry different values.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_STATUS = "status";
    private static final String KEY_PURCHASEID = "purchaseId";
    private static final String KEY_BUYERID = "buyerId";
    private static final String KEY_SELLERID = "sellerId";
    private static final String KEY_BRANDNAME = "brandName";
    private static final String KEY_BRANDLOGO = "brandLogo";
    private static final String KEY_PARTNAME = "partName";
    private static final String KEY_COUNT = "count";
    private static final String KEY_PRICE = "price";

    private String type; //卡片类型
    private String status; //WAIT_QUOTE / WAIT_PAY
    private int purchaseId; //询价单id
    private String buyerId; //买家id
    private String sellerId; //卖家id
    private String brandName; //品牌（车系）
    private String brandLogo;
    private String partName; //配件名称
    private String count; //配件数量
    private String price; //总价

    public EnquiryAttachment() {
        // Type code 4 tells CustomAttachment which kind this is. It must differ from the other
        // attachments' codes.
        super(4);
    }

    @Override
    protected void parseData(JSONObject data) {
        type = data.getString(KEY_TYPE);
        status = data.getString(KEY_STATUS);
        // getIntValue gives 0 for a missing or null purchaseId, so a card without one reads as
        // enquiry 0.
        purchaseId = data.getIntValue(KEY_PURCHASEID);
        buyerId = data.getString(KEY_BUYERID);
        sellerId = data.getString(KEY_SELLERID);
        brandName = data.getString(KEY_BRANDNAME);
        brandLogo = data.getString(KEY_BRANDLOGO);
        partName = data.getString(KEY_PARTNAME);
        // getString turns a JSON number into its text, so a count sent as 3 reads back as "3"; the
        // value is kept as received and never parsed here.
        count = data.getString(KEY_COUNT);
        price = data.getString(KEY_PRICE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // A null field is put as null; fastjson's default serialization leaves such entries out,
        // and parseData on the other side then reads the absent key back as null.
        data.put(KEY_TYPE, type);
        data.put(KEY_STATUS, status);
        // purchaseId is always written, as 0 when never set, because an int field has no null.
        data.put(KEY_PURCHASEID, purchaseId);
        data.put(KEY_BUYERID, buyerId);
        data.put(KEY_SELLERID, sellerId);
        data.put(KEY_BRANDNAME, brandName);
        data.put(KEY_BRANDLOGO, brandLogo);
        data.put(KEY_PARTNAME, partName);
        data.put(KEY_COUNT, count);
        data.put(KEY_PRICE, price);
        return data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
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

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
