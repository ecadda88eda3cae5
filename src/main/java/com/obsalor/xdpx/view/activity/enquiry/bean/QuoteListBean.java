/*
 * Serializable record of one quote as shown in a list: seller identity and contact fields,
 * freight, invoice and refund terms, counters, and a nested part tree. The tree runs from
 * QuoteListBean through quotePartList (QuotePartListBean) down to each part's partItemList
 * (PartItemListBean). A separate top-level partItemListBeans list holds the same item type outside
 * that tree. All three classes implement Serializable, so the whole record can move through Java
 * serialization as one object. The only derived value is PartItemListBean.isSelect, which comes
 * from num rather than from a stored flag.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is reached through a plain getter and setter pair. Aside from the initialised lists,
 * the fields keep Java defaults (null, 0, false) until a setter or a deserializer fills them.
 */
public class QuoteListBean implements Serializable {

    /*
     *车型
     * */
    private String vehicleSerie;
    private String vehicleBrand;
    private int id;
    /*
     * 保险
     * */
    private boolean insurance;
    /*
     *部件共num件
     * */
    private int partNum;
    /**
     * Initialised to an empty ArrayList, so the getter returns a usable list unless the setter is
     * given null. It holds the same item type as the nested partItemList lists, but nothing shown
     * here keeps the two in step.
     */
    private List<QuotePartListBean.PartItemListBean> partItemListBeans = new ArrayList<>();
    private String freightType;
    /**
     * Freight is held as an int, so it carries whole numbers only, unlike the double price on each
     * item.
     */
    private int freightPrice;
    private String invoiceType;
    private String refund;
    private String refundRate;
    private int enquiry;
    private int part;
    private String identitySubName;
    private String identityParentName;
    private boolean allowChat;
    /**
     * A long, so values beyond the int range fit without overflow.
     */
    private long createTime;
    private String accid;
    private String address;
    private String auth;
    private int autoSellerId;
    private int bidderType;
    private int browse;
    private int call;
    private String city;
    private int enquiryId;
    private int enquiryUserId;
    private String logo;
    private String name;
    private String province;
    private String region;
    private String remark;
    private int score;
    private int trades;
    private int userId;
    /**
     * Unlike partItemListBeans, authList, quoteImageList and quotePartList stay null until set, so
     * callers must check for null before iterating them.
     */
    private List<String> authList;
    private List<String> quoteImageList;
    private List<QuotePartListBean> quotePartList;

    public String getVehicleSerie() {
        return vehicleSerie;
    }

    public void setVehicleSerie(String vehicleSerie) {
        this.vehicleSerie = vehicleSerie;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    public int getPartNum() {
        return partNum;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<QuotePartListBean.PartItemListBean> getPartItemListBeans() {
        return partItemListBeans;
    }

    public void setPartItemListBeans(List<QuotePartListBean.PartItemListBean> partItemListBeans) {
        this.partItemListBeans = partItemListBeans;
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

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getRefundRate() {
        return refundRate;
    }

    public void setRefundRate(String refundRate) {
        this.refundRate = refundRate;
    }

    /**
     * The enquiry and part ints are stored apart from enquiryId and partNum, and no code here
     * links or derives one from another.
     */
    public int getEnquiry() {
        return enquiry;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setEnquiry(int enquiry) {
        this.enquiry = enquiry;
    }

    public String getIdentitySubName() {
        return identitySubName;
    }

    public void setIdentitySubName(String identitySubName) {
        this.identitySubName = identitySubName;
    }

    public String getIdentityParentName() {
        return identityParentName;
    }

    public void setIdentityParentName(String identityParentName) {
        this.identityParentName = identityParentName;
    }

    public boolean isAllowChat() {
        return allowChat;
    }

    public void setAllowChat(boolean allowChat) {
        this.allowChat = allowChat;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public int getAutoSellerId() {
        return autoSellerId;
    }

    public void setAutoSellerId(int autoSellerId) {
        this.autoSellerId = autoSellerId;
    }

    public int getBidderType() {
        return bidderType;
    }

    public void setBidderType(int bidderType) {
        this.bidderType = bidderType;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getCall() {
        return call;
    }

    public void setCall(int call) {
        this.call = call;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getEnquiryId() {
        return enquiryId;
    }

    public void setEnquiryId(int enquiryId) {
        this.enquiryId = enquiryId;
    }

    public int getEnquiryUserId() {
        return enquiryUserId;
    }

    public void setEnquiryUserId(int enquiryUserId) {
        this.enquiryUserId = enquiryUserId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTrades() {
        return trades;
    }

    public void setTrades(int trades) {
        this.trades = trades;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<String> getAuthList() {
        return authList;
    }

    public void setAuthList(List<String> authList) {
        this.authList = authList;
    }

    public List<String> getQuoteImageList() {
        return quoteImageList;
    }

    public void setQuoteImageList(List<String> quoteImageList) {
        this.quoteImageList = quoteImageList;
    }

    public List<QuotePartListBean> getQuotePartList() {
        return quotePartList;
    }

    public void setQuotePartList(List<QuotePartListBean> quotePartList) {
        this.quotePartList = quotePartList;
    }

    /**
     * One part entry within a quote. It carries its own ids (id, enquiryPartId, quoteId), parent
     * and sub names, and the list of priced items offered for that part.
     */
    public static class QuotePartListBean implements Serializable {
        private int id;
        /**
         * Defaults to true, so a newly built entry counts as quoted until setQuote(false) is
         * called.
         */
        private boolean isQuote = true;
        private int enquiryPartId;
        private String parentName;
        private int quoteId;
        private String subName;
        /**
         * Starts as an empty ArrayList so items can be added straight away. The getter hands out
         * this same list object.
         */
        private List<PartItemListBean> partItemList = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isQuote() {
            return isQuote;
        }

        /**
         * The accessor pair is named isQuote/setQuote, so the bean property name is "quote" while
         * the field is isQuote.
         */
        public void setQuote(boolean quote) {
            isQuote = quote;
        }

        public int getEnquiryPartId() {
            return enquiryPartId;
        }

        public void setEnquiryPartId(int enquiryPartId) {
            this.enquiryPartId = enquiryPartId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public int getQuoteId() {
            return quoteId;
        }

        public void setQuoteId(int quoteId) {
            this.quoteId = quoteId;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public List<PartItemListBean> getPartItemList() {
            return partItemList;
        }

        public void setPartItemList(List<PartItemListBean> partItemList) {
            this.partItemList = partItemList;
        }

        /**
         * One priced item offered for a part. It carries identity (id, quoteId, quotePartId,
         * enquiryPartId), brand, classification and type codes with display names, reserve and
         * warranty values, price, and UI state held in num and isChecked.
         */
        public static class PartItemListBean implements Serializable {
            /**
             * Quantity chosen for this item. It defaults to 0 and alone drives isSelect, so any
             * positive value marks the item as selected.
             */
            private int num = 0;
            /**
             * fatherId and childId default to 0, which is the same as the Java default for int.
             */
            private int fatherId = 0;
            private int childId = 0;
            private int id;
            private String brandName;
            private String reserveHourName;
            /**
             * reserveHour and warrantyHour are int codes, and each is paired with a separate
             * display string (reserveHourName, warrantyHourName). The setters never update one
             * from the other.
             */
            private int reserveHour = 0;
            private int warrantyHour = 0;
            private String warrantyHourName;
            private String remark;
            private int reserveDays;
            private int days;//质保
            private String name;
            private String classify;
            private String classifyName;
            private int enquiryPartId;
            /**
             * Stored as a double, so sums of item prices may show binary rounding.
             */
            private double price;
            private int quoteId;
            private int quotePartId;
            private String type;
            private String typeName;
            private boolean select;
            /**
             * Defaults to true, so each new item starts checked. It is independent of num and
             * isSelect.
             */
            private boolean isChecked = true;

            public String getReserveHourName() {
                return reserveHourName;
            }

            public void setReserveHourName(String reserveHourName) {
                this.reserveHourName = reserveHourName;
            }

            public String getWarrantyHourName() {
                return warrantyHourName;
            }

            public void setWarrantyHourName(String warrantyHourName) {
                this.warrantyHourName = warrantyHourName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getReserveHour() {
                return reserveHour;
            }

            public void setReserveHour(int reserveHour) {
                this.reserveHour = reserveHour;
            }

            public int getWarrantyHour() {
                return warrantyHour;
            }

            public void setWarrantyHour(int warrantyHour) {
                this.warrantyHour = warrantyHour;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getReserveDays() {
                return reserveDays;
            }

            public void setReserveDays(int reserveDays) {
                this.reserveDays = reserveDays;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getFatherId() {
                return fatherId;
            }

            public void setFatherId(int fatherId) {
                this.fatherId = fatherId;
            }

            public int getChildId() {
                return childId;
            }

            public void setChildId(int childId) {
                this.childId = childId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public int getEnquiryPartId() {
                return enquiryPartId;
            }

            public void setEnquiryPartId(int enquiryPartId) {
                this.enquiryPartId = enquiryPartId;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getQuoteId() {
                return quoteId;
            }

            public void setQuoteId(int quoteId) {
                this.quoteId = quoteId;
            }

            public int getQuotePartId() {
                return quotePartId;
            }

            public void setQuotePartId(int quotePartId) {
                this.quotePartId = quotePartId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            /**
             * Derived on every call from num, not from the select field. For example, num 0 gives
             * false and num 3 gives true. The value changes only through setNum.
             */
            public boolean isSelect() {
                return num > 0;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * Stores into the select field, but isSelect does not read that field. Its result
             * stays tied to num.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

}
