/*
 * Builds the request that turns a chat quote into an order: vehicle and enquiry details on the
 * outer object, and payment, freight, remark and quoted parts in the nested QuoteImRequestBean.
 * Callers set fields one by one with void setters; only enquiryUserId, logo, vehicleBrand and
 * vehicleSerie can be read back. invoiceType exists on both levels and each must be set
 * separately, since setting one leaves the other untouched.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.vin.Basebean;
import java.util.List;

/**
 * 聊天中按报价生成订单的参数。
 */
public class OrderGenerateParam extends Basebean {
    private String id;
    private String enquiryUserId;
    private String logo;
    private String serieLogo;
    private String vin;
    private String vehicleBrand;
    private String vehicleSerie;
    private String invoiceType;
    /**
     * Null until setQuoteImRequest is called, so the nested quote details are absent unless a
     * caller attaches them.
     */
    private QuoteImRequestBean quoteImRequest;

    public void setId(String id) {
        this.id = id;
    }

    public String getEnquiryUserId() {
        return enquiryUserId;
    }

    public void setEnquiryUserId(String enquiryUserId) {
        this.enquiryUserId = enquiryUserId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSerieLogo(String serieLogo) {
        this.serieLogo = serieLogo;
    }

    public void setVin(String vin) {
        this.vin = vin;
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

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setQuoteImRequest(QuoteImRequestBean quoteImRequest) {
        this.quoteImRequest = quoteImRequest;
    }

    public static class QuoteImRequestBean {
        /**
         * An int while the outer ids are strings; stays 0 when setEnquiryId is not called.
         */
        private int enquiryId;
        private String invoiceType;
        private String payType;
        private String freightType;
        private String remark;
        /**
         * Holds QuoteListBean.QuotePartListBean entries directly, so the part list shares its type
         * with the quote list.
         */
        private List<QuoteListBean.QuotePartListBean> partList;

        public void setEnquiryId(int enquiryId) {
            this.enquiryId = enquiryId;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setFreightType(String freightType) {
            this.freightType = freightType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setPartList(List<QuoteListBean.QuotePartListBean> partList) {
            this.partList = partList;
        }
    }
}
