/*
 * Order-side record built around one quote: buyer and seller ids, vehicle brand and series,
 * remarks, invoice and freight terms, plus the items being ordered. The items reuse
 * QuoteListBean.QuotePartListBean.PartItemListBean, so they carry the same num-driven isSelect and
 * default-true isChecked rules as items in a quote list. Every member is a plain getter and setter
 * pair with no derived values.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class QuoteOrderBean extends Basebean {

    private int id;
    private String name;
    private String classifyName;
    private int userId;
    /**
     * buyerRemark and remark are separate fields, and no setter here copies one into the other.
     */
    private String buyerRemark;
    private String vehicleBrand;
    private String vehicleSerie;
    private int enquiryUserId;
    private int autoSellerId;
    private String logo;
    private String remark;
    private String invoiceType;
    private String freightType;
    /**
     * An int like QuoteListBean.freightPrice, so the two can be copied across without conversion,
     * but only whole values fit.
     */
    private int freightPrice;
    /**
     * Unlike the item lists in QuoteListBean, this one is not initialised, so it is null until
     * setPartItemList is called and callers must check before iterating.
     */
    private List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemList;

    public String getClassifyName() {
        return classifyName;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEnquiryUserId() {
        return enquiryUserId;
    }

    public void setEnquiryUserId(int enquiryUserId) {
        this.enquiryUserId = enquiryUserId;
    }

    public int getAutoSellerId() {
        return autoSellerId;
    }

    public void setAutoSellerId(int autoSellerId) {
        this.autoSellerId = autoSellerId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleSerie() {
        return vehicleSerie;
    }

    public void setVehicleSerie(String vehicleSerie) {
        this.vehicleSerie = vehicleSerie;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public int getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(int freightPrice) {
        this.freightPrice = freightPrice;
    }

    /**
     * Returns the stored list reference, so changes to it, or to the item objects in it, are seen
     * by anything else holding the same items.
     */
    public List<QuoteListBean.QuotePartListBean.PartItemListBean> getPartItemList() {
        return partItemList;
    }

    public void setPartItemList(List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemList) {
        this.partItemList = partItemList;
    }

}
