/*
 * Holds the detail record of one goods item: plain fields for ids, price, freight, names, state
 * flags and time strings, plus nested records for images, descriptions, category and seller, and
 * lists of specs and cars. Each field has a getter and a setter that return or store exactly the
 * value given, with no checks and no value derived from another field. The nested record types are
 * non-static inner classes, so each of their instances is tied to an enclosing ShopDetailBean.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class ShopDetailBean extends Basebean{
    /**
     * Each nested record also carries its own igoodsId, and nothing in this class keeps those
     * values equal to id.
     */
    private int id; //配件编号
    /**
     * The nested AutoSeller has its own autoSellerId; the two copies are set separately and may
     * differ.
     */
    private int autoSellerId; //门店编号
    /**
     * autoPutaway and putaway are independent flags, and setting one never changes the other.
     */
    private boolean autoPutaway; //是否是爱车e站－上架或下架
    /**
     * Times are kept as the strings that were set, with no parsing or format check.
     */
    private String createTime; //创建时间
    /**
     * price and freightPrice are stored unchanged as long values; no unit or scaling is applied
     * here, and zero or negative values are accepted.
     */
    private long price; //价格
    private long freightPrice; //运费
    /**
     * freightType is free text, and nothing here links it to freightPrice.
     */
    private String freightType; //运费类型
    private String name; //配件名称
    private String oem; //oem 号
    private boolean putaway; //是否上架
    private String status; //配件状态
    private String updateTime; //最后更新时间
    private int userId; //店主用户id
    /**
     * select is read and written only through isselect and setselect, which use lowercase method
     * names.
     */
    private boolean select;
    /**
     * All list and object fields stay null until their setter runs, so callers must check for null
     * before iterating or reading them.
     */
    private List<ImgList> imgList;
    private List<Describe> describeList;
    private Classify classify;
    private AutoSeller autoSeller;
    private List<ShopSpecsBean> specList;
    private List<Carchildren> carList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isAutoPutaway() {
        return autoPutaway;
    }

    public void setAutoPutaway(boolean autoPutaway) {
        this.autoPutaway = autoPutaway;
    }

    public int getAutoSellerId() {
        return autoSellerId;
    }

    public void setAutoSellerId(int autoSellerId) {
        this.autoSellerId = autoSellerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(long freightPrice) {
        this.freightPrice = freightPrice;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public boolean isPutaway() {
        return putaway;
    }

    public void setPutaway(boolean putaway) {
        this.putaway = putaway;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isselect() {
        return select;
    }

    public void setselect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean.
     */
    public List<ImgList> getImgList() {
        return imgList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setImgList(List<ImgList> imgList) {
        this.imgList = imgList;
    }

    public List<Describe> getDescribeList() {
        return describeList;
    }

    public void setDescribeList(List<Describe> describeList) {
        this.describeList = describeList;
    }

    public Classify getClassify() {
        return classify;
    }

    public void setClassify(Classify classify) {
        this.classify = classify;
    }

    public AutoSeller getAutoSeller() {
        return autoSeller;
    }

    public void setAutoSeller(AutoSeller autoSeller) {
        this.autoSeller = autoSeller;
    }

    public List<ShopSpecsBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<ShopSpecsBean> specList) {
        this.specList = specList;
    }

    public List<Carchildren> getCarList() {
        return carList;
    }

    public void setCarList(List<Carchildren> carList) {
        this.carList = carList;
    }

    /**
     * As a non-static inner class, an ImgList made in Java code needs an outer instance, as in
     * detail.new ImgList().
     */
    public class ImgList extends Basebean{
        private int igoodsId;
        private String imgUrl;

        public int getIgoodsId() {
            return igoodsId;
        }

        public void setIgoodsId(int igoodsId) {
            this.igoodsId = igoodsId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Each entry pairs a description string with one image string, and either may be null on its
     * own.
     */
    public class Describe extends Basebean{
        private String describe; //config属性描述
        private int igoodsId;
        private String img;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getIgoodsId() {
            return igoodsId;
        }

        public void setIgoodsId(int igoodsId) {
            this.igoodsId = igoodsId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Holds a two-level category as id and name pairs; unset ids read as 0, and no check ties a
     * name to its id.
     */
    public class Classify extends Basebean{
        private int classifyIdOne; //一级分类id
        private int classifyIdTow; //二级分类id
        private String classifyNameOne; //一级分类名
        private String classifyNameTow; //二级分类
        private int igoodsId;

        public int getClassifyIdOne() {
            return classifyIdOne;
        }

        public void setClassifyIdOne(int classifyIdOne) {
            this.classifyIdOne = classifyIdOne;
        }

        public int getClassifyIdTow() {
            return classifyIdTow;
        }

        public void setClassifyIdTow(int classifyIdTow) {
            this.classifyIdTow = classifyIdTow;
        }

        public String getClassifyNameOne() {
            return classifyNameOne;
        }

        public void setClassifyNameOne(String classifyNameOne) {
            this.classifyNameOne = classifyNameOne;
        }

        public String getClassifyNameTow() {
            return classifyNameTow;
        }

        public void setClassifyNameTow(String classifyNameTow) {
            this.classifyNameTow = classifyNameTow;
        }

        public int getIgoodsId() {
            return igoodsId;
        }

        public void setIgoodsId(int igoodsId) {
            this.igoodsId = igoodsId;
        }
    }

    /**
     * The seller's name and userId are separate fields from the outer bean's name and userId, so
     * setting one never updates the other.
     */
    public class AutoSeller extends Basebean {
        private int autoSellerId;   //门店id
        private int igoodsId;
        /**
         * The phone number is kept as a string, so characters such as leading zeros or a plus sign
         * stay exactly as given.
         */
        private String mobile;  //门店电话
        private String name;    //门店名称
        private int userId;     //店主id

        public int getAutoSellerId() {
            return autoSellerId;
        }

        public void setAutoSellerId(int autoSellerId) {
            this.autoSellerId = autoSellerId;
        }

        public int getIgoodsId() {
            return igoodsId;
        }

        public void setIgoodsId(int igoodsId) {
            this.igoodsId = igoodsId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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
    }
}
