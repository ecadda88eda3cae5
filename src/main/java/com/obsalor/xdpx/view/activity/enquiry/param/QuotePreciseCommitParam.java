/*
 * Request body for committing a precise quote. PartListBean is built straight from a
 * PartChildData: the constructor copies its id, its sub name and each quoted item into a fresh
 * PartItemListBean. The top-level freight, invoice and remark fields are filled through setters.
 * Unlike QuoteFastParam it has no image list or reserveDays, and it exposes getters for the part
 * and item lists so the caller can inspect or adjust them after building.
 */
package com.obsalor.xdpx.view.activity.enquiry.param;

import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.ArrayList;
import java.util.List;

public class QuotePreciseCommitParam {
    private int enquiryId;
    private String remark;
    private String freightType;
    private String freightPrice;
    private String invoiceType;
    private List<PartListBean> partList;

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

    public List<PartListBean> getPartList() {
        return partList;
    }

    public void setPartList(List<PartListBean> partList) {
        this.partList = partList;
    }

    public static class PartListBean {
        private int enquiryPartId;
        private String subName;
        /**
         * Created empty here and only appended to, never replaced, so getPartItemList never
         * returns null.
         */
        private List<PartItemListBean> partItemList = new ArrayList<>();

        public PartListBean(PartChildData data) {
            this.enquiryPartId = data.getId();
            this.subName = data.getSubName();
            // Items are copied in the order PartChildData returns them. A null item list makes
            // this loop throw NullPointerException, and an empty one leaves partItemList empty.
            for (PartChildData.QuotePartItemListBean item : data.getQuotePartItemList()) {
                PartItemListBean bean = new PartItemListBean();
                bean.classify = item.getClassify();
                bean.type = item.getType();
                // The cast narrows the price to int. If the price carries a fraction, such as
                // 99.9, it becomes 99, because the fraction is dropped rather than rounded.
                bean.price = (int) item.getPrice();
                bean.brandName = item.getBrandName();
                bean.reserveHour = item.getReserveHour();
                bean.reserveHourName = item.getReserveHourName();
                bean.warrantyHour = item.getWarrantyHour();
                bean.warrantyHourName = item.getWarrantyHourName();
                bean.remark = item.getRemark();
                partItemList.add(bean);
            }
        }

        public void setEnquiryPartId(int enquiryPartId) {
            this.enquiryPartId = enquiryPartId;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public List<PartItemListBean> getPartItemList() {
            return partItemList;
        }

        /**
         * classify, type and price have no setters and are filled only by the enclosing
         * constructor. Java allows this because a nested class's private fields are visible to the
         * outer class.
         */
        public static class PartItemListBean {
            private String classify;
            private String type;
            private int price;
            private String brandName;
            private int reserveHour;
            private String reserveHourName;
            private int warrantyHour;
            private String warrantyHourName;
            private String remark;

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
