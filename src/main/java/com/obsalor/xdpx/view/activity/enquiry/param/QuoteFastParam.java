/*
 * Request body for a quick quote on an enquiry. The caller fills the top-level fields, builds one
 * PartListBean per enquired part, and gives each part a list of PartItemListBean offers. All three
 * classes hold values that are written only through setters; nothing here reads them back or
 * checks them, so empty or null entries pass through unchanged. Compared with
 * QuotePreciseCommitParam, it also carries picture URLs and a per-offer reserveDays.
 */
package com.obsalor.xdpx.view.activity.enquiry.param;

import java.util.List;

public class QuoteFastParam {
    private int enquiryId;
    private String remark;
    private String freightType;
    /**
     * Freight price is kept as text, while each offer's price below is an int, so no number
     * parsing happens at this level.
     */
    private String freightPrice;
    private String invoiceType;
    /**
     * Image URLs attached to the quote. The setter stores the caller's list by reference, so later
     * changes to that list show up here.
     */
    private List<String> imgList;
    private List<PartListBean> partListBeanList;

    public void setEnquiryId(int enquiryId) {
        this.enquiryId = enquiryId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setPartListBeanList(List<PartListBean> partListBeanList) {
        this.partListBeanList = partListBeanList;
    }

    /**
     * One enquired part, matched by enquiryPartId, with its own list of offers.
     */
    public static class PartListBean {
        private int enquiryPartId;
        private String subName;
        private List<PartItemListBean> partItemList;

        public void setEnquiryPartId(int enquiryPartId) {
            this.enquiryPartId = enquiryPartId;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setPartItemList(List<PartItemListBean> partItemList) {
            this.partItemList = partItemList;
        }

        public static class PartItemListBean {
            private String classify;
            private String type;
            private int price;
            private int reserveDays;
            private String brandName;
            /**
             * reserveHour and warrantyHour each have a String twin (reserveHourName,
             * warrantyHourName). The setters are independent, so the caller must set the number
             * and its text together to keep them in step.
             */
            private int reserveHour;
            private String reserveHourName;
            private int warrantyHour;
            private String warrantyHourName;
            private String remark;

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setReserveDays(int reserveDays) {
                this.reserveDays = reserveDays;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setReserveHour(int reserveHour) {
                this.reserveHour = reserveHour;
            }

            public void setReserveHourName(String reserveHourName) {
                this.reserveHourName = reserveHourName;
            }

            public void setWarrantyHour(int warrantyHour) {
                this.warrantyHour = warrantyHour;
            }

            public void setWarrantyHourName(String warrantyHourName) {
                this.warrantyHourName = warrantyHourName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
