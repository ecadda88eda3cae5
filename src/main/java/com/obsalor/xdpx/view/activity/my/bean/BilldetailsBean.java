/*
 * A plain data holder for one bill's detail record, made only of private fields with matching
 * getters and setters and no logic of its own. Callers fill it through the setters and read it
 * back through the getters, and no member reads or changes any other member. It extends Basebean,
 * and nothing here uses what it inherits.
 */
package com.obsalor.xdpx.view.activity.my.bean;

import com.obsalor.xdpx.vin.Basebean;

public class BilldetailsBean extends Basebean {

    private String payType;
    private String drawAccount;
    private String drawRealName;
    private String goodsDescribe;
    /**
     * Money-like values such as this one are kept as long integers, so no floating-point rounding
     * happens here, and an amount never set reads as 0.
     */
    private long serviceAmount;
    private String outBillNo;
    private String payerName;
    private String sign;
    private String label;
    private String title;
    private long createTime;
    private String billClassify;
    /**
     * Status and classification are free strings with no fixed set of values enforced here; a
     * field that was never set reads as null, not as an empty string.
     */
    private String  billStatus;

    /**
     * Nothing ties this total to serviceAmount or actualToAccountAmount: each is stored exactly as
     * given, and the class never recomputes or checks one from the others.
     */
    private long totalAmount;

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * This field is declared between accessor pairs rather than with the fields above, so a scan
     * of the top of the class does not show every field.
     */
    private long actualToAccountAmount;

    public long getActualToAccountAmount() {
        return actualToAccountAmount;
    }

    public void setActualToAccountAmount(long actualToAccountAmount) {
        this.actualToAccountAmount = actualToAccountAmount;
    }

    private String payerLogo;

    public String getDrawAccount() {
        return drawAccount;
    }

    public void setDrawAccount(String drawAccount) {
        this.drawAccount = drawAccount;
    }

    public String getPayerLogo() {
        return payerLogo;
    }

    public void setPayerLogo(String payerLogo) {
        this.payerLogo = payerLogo;
    }

    public String getDrawRealName() {
        return drawRealName;
    }

    public void setDrawRealName(String drawRealName) {
        this.drawRealName = drawRealName;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public long getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(long serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOutBillNo() {
        return outBillNo;
    }

    public void setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBillClassify() {
        return billClassify;
    }

    public void setBillClassify(String billClassify) {
        this.billClassify = billClassify;
    }

    /**
     * This id is an int while the amounts and createTime are long; it defaults to 0 when never
     * set.
     */
    private int  serviceAmountRecordId;

    public int getServiceAmountRecordId() {
        return serviceAmountRecordId;
    }

    public void setServiceAmountRecordId(int serviceAmountRecordId) {
        this.serviceAmountRecordId = serviceAmountRecordId;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }
}
