/*
 * Carries one goods record with nested seller, category, images, descriptions, specs and car
 * fitments. Getters return the stored references directly, so a list obtained from the bean and
 * then changed also changes the bean. The four helper types are non-static inner classes, so
 * creating one in code needs an enclosing instance, such as bean.new ImgList(). No field is
 * validated, and lists and objects stay null until set.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class AddShopingBean extends Basebean {

    private int id;
    private String name;
    private String oem;
    /**
     * Held as whole numbers. The bean applies no scaling or currency formatting to either price.
     */
    private long price;
    /**
     * Kept separately from autoSeller. Nothing here keeps this id equal to
     * autoSeller.getAutoSellerId().
     */
    private int autoSellerId;
    /**
     * status and the two putaway flags are independent fields, and setting one does not change the
     * others.
     */
    private String status;
    private boolean putaway;
    private boolean autoPutaway;
    /**
     * Both times are stored as the strings received, with no parsing here.
     */
    private String createTime;
    private String updateTime;
    private AutoSeller autoSeller;
    private Classify classify;
    private int userId;
    private long freightPrice;
    private String freightType;
    /**
     * Each list may be null or empty; callers must check before reading an element, such as index
     * 0.
     */
    private List<ImgList> imgList;
    private List<Describe> describeList;
    private List<ShopSpecsBean> specList;
    /**
     * Carchildren nests further children, so this list can be the root of a tree of any depth.
     */
    private List<Carchildren> carList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPutaway() {
        return putaway;
    }

    public void setPutaway(boolean putaway) {
        this.putaway = putaway;
    }

    public boolean isAutoPutaway() {
        return autoPutaway;
    }

    public void setAutoPutaway(boolean autoPutaway) {
        this.autoPutaway = autoPutaway;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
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

    public List<ImgList> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgList> imgList) {
        this.imgList = imgList;
    }

    /**
     * Pairs an image URL with the igoodsId it belongs to. Instances hold an implicit reference to
     * their enclosing AddShopingBean.
     */
    public class ImgList {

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
     * One description entry that holds text, an image string and its igoodsId, with no check that
     * either is present.
     */
    public class Describe {

        private String describe;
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
     * Seller details nested in the record, including a mobile string and its own autoSellerId and
     * userId, which may differ from the outer fields.
     */
    public class AutoSeller {

        private int autoSellerId;
        private int igoodsId;
        private String mobile;
        private String name;
        private int userId;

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

    /**
     * Two category levels, each with an id and a name, suffixed One and Tow. Nothing enforces that
     * an id and its name stay consistent.
     */
    public class Classify {

        private int classifyIdOne;
        private int classifyIdTow;
        private String classifyNameOne;
        private String classifyNameTow;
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
}
