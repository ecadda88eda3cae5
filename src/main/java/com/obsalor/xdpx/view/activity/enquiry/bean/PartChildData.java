/*
 * Represents one part entry, used both as a child node in PartBody's category tree and as an item
 * in an enquiry's partList. fatherIndex and childIndex are filled by PartBody.setData so the item
 * can locate its group and slot, while isFlag, isRelflag, isAdd and isSelf are boolean marks that
 * callers set. getName and getSubName fall back to each other, so either field alone is enough to
 * produce a label. Quoted offers for the part are held as QuotePartItemListBean rows, and
 * currentUserQuote links the part to the UserQutoRemark type from EnquiryDetailData.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PartChildData implements Serializable {

    private int id;
    private String name;
    private String logo;
    private int sort;
    private boolean commonly;
    private int parentId;
    private String parentName;
    /**
     * isFlag, isRelflag and isAdd start false and isSelf starts true. Each is read and written
     * only through accessors that drop the is prefix, so the bean properties are flag, relflag,
     * add and self.
     */
    private boolean isFlag = false;
    private boolean isRelflag = false;
    /**
     * Both indexes default to 0, which is also a valid position, so an item that never passed
     * through PartBody.setData reads as the first child of the first group.
     */
    private int fatherIndex = 0;
    private int childIndex = 0;
    private boolean isAdd = false;

    /**
     * The long constructor does not set these four fields, so they stay at 0 or null unless their
     * setters are called.
     */
    private int enquiryId;
    private int subId;
    private String subName;
    private int partialRatio;

    private boolean isSelf = true;
    /**
     * Null by default, unlike the eagerly created instance in EnquiryDetailData, so readers must
     * check it before use. quotePartItemList below likewise has no empty default.
     */
    private EnquiryDetailData.UserQutoRemark currentUserQuote;
    private List<QuotePartItemListBean> quotePartItemList;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public EnquiryDetailData.UserQutoRemark getCurrentUserQuote() {
        return currentUserQuote;
    }

    public void setCurrentUserQuote(EnquiryDetailData.UserQutoRemark currentUserQuote) {
        this.currentUserQuote = currentUserQuote;
    }

    public List<QuotePartItemListBean> getQuotePartItemList() {
        return quotePartItemList;
    }

    public void setQuotePartItemList(List<QuotePartItemListBean> quotePartItemList) {
        this.quotePartItemList = quotePartItemList;
    }

    /**
     * Lets an empty instance be created and then filled through setters, alongside the long
     * constructor.
     */
    public PartChildData() {
    }


    /**
     * Takes the selection marks, the tree position and the display fields in a single call. The
     * quote data and enquiry fields keep their defaults.
     */
    public PartChildData(boolean isFlag, boolean isRelflag, int fatherIndex, int childIndex,
                         int id, String name, String logo, int sort,
                         boolean commonly, int parentId, String parentName) {
        this.isFlag = isFlag;
        this.isRelflag = isRelflag;
        this.fatherIndex = fatherIndex;
        this.childIndex = childIndex;
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.sort = sort;
        this.commonly = commonly;
        this.parentId = parentId;
        this.parentName = parentName;
    }

    public int getFatherIndex() {
        return fatherIndex;
    }

    public void setFatherIndex(int fatherIndex) {
        this.fatherIndex = fatherIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public boolean isRelflag() {
        return isRelflag;
    }

    public void setRelflag(boolean relflag) {
        isRelflag = relflag;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public int getPartialRatio() {
        return partialRatio;
    }

    public void setPartialRatio(int partialRatio) {
        this.partialRatio = partialRatio;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Falls back to subName when name is null or empty, so with name "" and subName "Brake pad"
     * this returns "Brake pad". If both are empty, it returns subName, which may be null.
     */
    public String getName() {
        if (TextUtils.isEmpty(this.name)) {
            return this.subName;
        }
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isCommonly() {
        return commonly;
    }

    public void setCommonly(boolean commonly) {
        this.commonly = commonly;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getEnquiryId() {
        return enquiryId;
    }

    public void setEnquiryId(int enquiryId) {
        this.enquiryId = enquiryId;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    /**
     * Mirror of getName: an empty subName yields name. With name "A" and no subName, both getters
     * return "A"; with both fields set, each returns its own value.
     */
    public String getSubName() {
        if (TextUtils.isEmpty(this.subName)) {
            return this.name;
        }
        return this.subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * One quoted offer for an enquiry part, tied to it through enquiryPartId, quoteId and
     * quotePartId and carrying price, days, brand and remark. Each code field (classify, type)
     * sits beside a matching Name text, and each hour count beside an HourName text. No method
     * here derives one from the other, so both must be supplied.
     */
    public static class QuotePartItemListBean implements Serializable {

        private int id;
        private String classify;
        private String classifyName;
        private int days;
        private int enquiryPartId;
        /**
         * Held as a double, so decimal amounts such as 0.1 are stored as binary approximations.
         */
        private double price;
        private int quoteId;
        private int quotePartId;
        private String type;
        private String typeName;
        private String remark;
        private String brandName;
        /**
         * Whole hours stored as ints. warrantyHourName and reserveHourName hold separate display
         * text, and no setter here keeps them in step with these counts.
         */
        private int warrantyHour;
        private int reserveHour;
        private String warrantyHourName;
        private String reserveHourName;

        public String getWarrantyHourName() {
            return warrantyHourName;
        }

        public void setWarrantyHourName(String warrantyHourName) {
            this.warrantyHourName = warrantyHourName;
        }

        public String getReserveHourName() {
            return reserveHourName;
        }

        public void setReserveHourName(String reserveHourName) {
            this.reserveHourName = reserveHourName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getWarrantyHour() {
            return warrantyHour;
        }

        public void setWarrantyHour(int warrantyHour) {
            this.warrantyHour = warrantyHour;
        }

        public int getReserveHour() {
            return reserveHour;
        }

        public void setReserveHour(int reserveHour) {
            this.reserveHour = reserveHour;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
