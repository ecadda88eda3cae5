/*
 * Holds the full detail of one enquiry as a serializable object: vehicle and location fields, the
 * enquirer's profile and counters, lists of requested parts, images and quotes, and the current
 * user's own quote as a nested UserQutoRemark. Most members are plain getter and setter pairs, so
 * callers fill the object field by field and read it back the same way. Three methods derive a
 * value instead of returning a field. getAddressText joins province, city and region. getTitle
 * picks a heading from type. getIndexList draws up to three distinct random digits on its first
 * call, bounded by quoteCount, and then keeps them.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each list field starts as an empty ArrayList and currentUserQuote starts as a new instance, so
 * on a freshly built object those getters return non-null values until a setter stores null.
 * indexList is the exception: it stays null until getIndexList first runs.
 */
public class EnquiryDetailData implements Serializable {
    /**
     * refund, part and enquiry are ints, while partNum, partRefund and refundRate are Strings, so
     * the latter three are carried and shown as text with no numeric parsing in this class.
     */
    private int refund;
    private int part;
    private int enquiry;
    private String serieLogo;
    private String orderNum;
    private String partNum;
    private String partRefund;
    private String refundRate;
    private int sellerUserId;
    private boolean exhibit;
    /**
     * Created eagerly so callers can read the current user's quote fields without a null check.
     * setCurrentUserQuote replaces the reference outright rather than copying into this instance.
     */
    private UserQutoRemark currentUserQuote = new UserQutoRemark();
    private int id;
    private String vehicleModel;  //车型
    private String accid;
    private boolean alreadyPush;
    private String audio;
    private String auth;
    private String city;
    private boolean support;
    private long createTime;
    private String identityParentName;
    private String identitySubName;
    /**
     * Exposed through isQuote() and setQuote(boolean), so under JavaBean naming the property is
     * called quote, not isQuote.
     */
    private boolean isQuote;
    /**
     * Latitude and longitude default to 0.0 when never set, and 0.0 is itself a valid coordinate,
     * so a zero here does not by itself show that the value was missing.
     */
    private double latitude;
    private String logo;
    private double longitude;
    private String parts;
    private String province;
    /**
     * Besides being a plain counter, this bounds how many digits getIndexList draws, but only at
     * that method's first call.
     */
    private int quoteCount;
    private String region;
    private String remark;
    private boolean status;
    /**
     * getTitle compares this against FAST by calling equals on the field itself, so it must be
     * non-null before a title is requested.
     */
    private String type;
    private int userId;
    private String userLogo;
    private String userName;
    private String vehicleBrand;
    private String vehicleSerie;
    private String vin;
    /**
     * The setters for these lists store the caller's list reference itself. Passing null replaces
     * the empty default, and the matching getter then returns null.
     */
    private List<String> fieldAuthList = new ArrayList<>();
    private List<String> authList = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private List<String> partTraitList = new ArrayList<>();
    private List<PartChildData> partList = new ArrayList<>();
    private List<QuoteListBean> quoteList = new ArrayList<>();
    /**
     * Kept as raw text. InvoiceType.formate turns the four constant names into display labels and
     * turns anything else into an empty string.
     */
    private String invoiceType;
    private int expirationHour;

    /**
     * No initializer and no setter: this is null until getIndexList fills it, and the same list is
     * returned from then on. Because the field is not transient, it is serialized with the object,
     * so a deserialized copy keeps the digits already drawn.
     */
    private List<Integer> indexList;

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public int getEnquiry() {
        return enquiry;
    }

    public void setEnquiry(int enquiry) {
        this.enquiry = enquiry;
    }

    public String getSerieLogo() {
        return serieLogo;
    }

    public void setSerieLogo(String serieLogo) {
        this.serieLogo = serieLogo;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public String getPartRefund() {
        return partRefund;
    }

    public void setPartRefund(String partRefund) {
        this.partRefund = partRefund;
    }

    public String getRefundRate() {
        return refundRate;
    }

    public void setRefundRate(String refundRate) {
        this.refundRate = refundRate;
    }

    public int getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(int sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public boolean isExhibit() {
        return exhibit;
    }

    public void setExhibit(boolean exhibit) {
        this.exhibit = exhibit;
    }

    public UserQutoRemark getCurrentUserQuote() {
        return currentUserQuote;
    }

    /**
     * Stores the given reference as is. Passing null undoes the eager default, and
     * getCurrentUserQuote then returns null.
     */
    public void setCurrentUserQuote(UserQutoRemark currentUserQuote) {
        this.currentUserQuote = currentUserQuote;
    }

    /**
     * Builds the list on the first call and caches it. It draws Math.min(3, quoteCount) distinct
     * digits from 0 to 9. A quoteCount of 0 or below gives an empty list, 2 gives two digits, and
     * 5 still gives three. The digits differ between objects, and setting quoteCount later does
     * not change a list that has already been built.
     */
    public List<Integer> getIndexList() {
        if (indexList == null) {
            indexList = new ArrayList<>();
            for (int i = 0; i < Math.min(3, quoteCount); i++) {
                // Math.random() returns a value in [0, 1), so multiplying by 10 and flooring gives
                // an integer from 0 to 9. For example, 0.73 becomes 7.3 and then 7.
                int b = (int) Math.floor(Math.random() * 10);
                boolean flag = false;
                // A linear scan is enough here because the list never holds more than three
                // entries.
                for (int j = 0; j < indexList.size(); j++) {
                    if (b == indexList.get(j)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    indexList.add(b);
                } else {
                    // On a duplicate, decrementing i makes the loop retry the same slot with a
                    // fresh draw, so the list ends with exactly the target number of distinct
                    // digits. For example, with quoteCount 2, draws 4, 4, 9 give [4, 9]. At most
                    // three of the ten digits are ever taken, so a free digit always remains and a
                    // retry eventually succeeds.
                    i--;
                }
            }
        }
        return indexList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
     * Joins the three location parts with single spaces, so province A, city B and region C give
     * "A B C". String concatenation renders a null part as the text null rather than skipping it.
     */
    public String getAddressText() {
        return this.province + " " + this.city + " " + this.region;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public boolean isAlreadyPush() {
        return alreadyPush;
    }

    public void setAlreadyPush(boolean alreadyPush) {
        this.alreadyPush = alreadyPush;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getIdentityParentName() {
        return identityParentName;
    }

    public void setIdentityParentName(String identityParentName) {
        this.identityParentName = identityParentName;
    }

    public String getIdentitySubName() {
        return identitySubName;
    }

    public void setIdentitySubName(String identitySubName) {
        this.identitySubName = identitySubName;
    }

    public boolean isQuote() {
        return isQuote;
    }

    public void setQuote(boolean quote) {
        isQuote = quote;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getParts() {
        return parts;
    }

    public void setParts(String parts) {
        this.parts = parts;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getQuoteCount() {
        return quoteCount;
    }

    public void setQuoteCount(int quoteCount) {
        this.quoteCount = quoteCount;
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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    /**
     * For type FAST, returns the brand followed by a fixed urgent-quote phrase. Any other type
     * returns brand and series as Brand(Series), so X and Y give "X(Y)". A null type makes the
     * equals call throw NullPointerException. A null brand or series is printed as the text null.
     */
    public String getTitle() {
        if (type.equals("FAST")) {
            return vehicleBrand + "配件急需报价";
        } else {
            return vehicleBrand + "(" + vehicleSerie + ")";
        }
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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public List<String> getAuthList() {
        return authList;
    }

    public void setAuthList(List<String> authList) {
        this.authList = authList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getPartTraitList() {
        return partTraitList;
    }

    public void setPartTraitList(List<String> partTraitList) {
        this.partTraitList = partTraitList;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getExpirationHour() {
        return expirationHour;
    }

    public void setExpirationHour(int expirationHour) {
        this.expirationHour = expirationHour;
    }

    public List<PartChildData> getPartList() {
        return partList;
    }

    public void setPartList(List<PartChildData> partList) {
        this.partList = partList;
    }

    public List<QuoteListBean> getQuoteList() {
        return quoteList;
    }

    public void setQuoteList(List<QuoteListBean> quoteList) {
        this.quoteList = quoteList;
    }

    public List<String> getFieldAuthList() {
        return fieldAuthList;
    }

    public void setFieldAuthList(List<String> fieldAuthList) {
        this.fieldAuthList = fieldAuthList;
    }

    /**
     * Describes one quoting party: ids linking it to the enquiry and its users, name, logo and
     * identity names, location and address, counters such as browse, call, trades, refund and
     * score, invoice and freight terms, contact fields, and the parts and images quoted. The same
     * type is reused by PartChildData for its own currentUserQuote.
     */
    public static class UserQutoRemark extends Basebean {
        private int id;
        private int enquiryId;
        private int enquiryUserId;
        private int userId;
        private int bidderType;
        /**
         * Stored as a String rather than as the FreightType enum, so nothing in this class checks
         * that the text matches NO_FREIGHT or FREIGHT.
         */
        private String freightType;
        private int autoSellerId;
        private String name;
        private String logo;
        private String refundRate;
        private int browse;
        private int call;
        private int trades;
        private int refund;
        private int score;
        private int enquiry;
        private String auth;
        private String province;
        private String city;
        private String region;
        private String address;
        private String remark;
        private long createTime;
        private String identityParentName;
        private String identitySubName;
        /**
         * Same raw-text form as the outer invoiceType, and convertible to a label with
         * InvoiceType.formate.
         */
        private String invoiceType;
        private boolean allowChat;
        private int freightPrice;
        private String accid;
        private String mobile;

        /**
         * These lists start empty for the same reason as in the outer class, and their setters
         * likewise keep the caller's reference, including null.
         */
        private List<String> authList = new ArrayList<>();
        private List<QuoteListBean.QuotePartListBean> quotePartList = new ArrayList<>();
        private List<String> quoteImageList = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public String getName() {
            return name;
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

        public int getBrowse() {
            return browse;
        }

        public void setBrowse(int browse) {
            this.browse = browse;
        }

        public int getTrades() {
            return trades;
        }

        public void setTrades(int trades) {
            this.trades = trades;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getCall() {
            return call;
        }

        public void setCall(int call) {
            this.call = call;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public int getEnquiry() {
            return enquiry;
        }

        public void setEnquiry(int enquiry) {
            this.enquiry = enquiry;
        }

        public String getRefundRate() {
            return refundRate;
        }

        public void setRefundRate(String refundRate) {
            this.refundRate = refundRate;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getIdentityParentName() {
            return identityParentName;
        }

        public void setIdentityParentName(String identityParentName) {
            this.identityParentName = identityParentName;
        }

        public String getIdentitySubName() {
            return identitySubName;
        }

        public void setIdentitySubName(String identitySubName) {
            this.identitySubName = identitySubName;
        }

        public boolean isAllowChat() {
            return allowChat;
        }

        public void setAllowChat(boolean allowChat) {
            this.allowChat = allowChat;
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

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public List<String> getAuthList() {
            return authList;
        }

        public void setAuthList(List<String> authList) {
            this.authList = authList;
        }

        public List<QuoteListBean.QuotePartListBean> getQuotePartList() {
            return quotePartList;
        }

        public void setQuotePartList(List<QuoteListBean.QuotePartListBean> quotePartList) {
            this.quotePartList = quotePartList;
        }

        public List<String> getQuoteImageList() {
            return quoteImageList;
        }

        public void setQuoteImageList(List<String> quoteImageList) {
            this.quoteImageList = quoteImageList;
        }
    }
}
