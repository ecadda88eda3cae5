/*
 * Holds the fields of one goods listing in a mutable bean: name, keyword, freight settings,
 * second-level category, audit and auto-shelving flags, and the description, spec, cover-image and
 * vehicle lists. Each field is read and written only through its own getter and setter pair, with
 * no checks, defaults or copying. Callers therefore fill it step by step, and any field left unset
 * stays null, 0 or false.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.view.activity.shopping.bean.Carchildren;
import com.obsalor.xdpx.view.activity.shopping.bean.DescribeBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class AddShopingParam extends Basebean {
    /**
     * 商品名称
     */
    private String name;
    /**
     * 关键词
     */
    private String oem;
    /**
     * 邮费类型
     * FREE:包邮
     * FIXED:固定邮费
     */
    private String freightType;
    /**
     * 运费
     */
    private long freightPrice;
    /**
     * 二级分类id
     */
    private Classify classify;
    /**
     * 是否提交审核
     */
    private boolean submitAudit;
    /**
     *  是否自动上架
     */
    private boolean autoPutaway;
    /**
     * 产品描述
     */
    private List<DescribeBean> describeList;
    /**
     * 产品规格
     */
    private List<ShopSpecsBean> specList;
    /**
     * 封面图
     */
    private List<String> imgList;
    /**
     * 商品id
     */
    private int goodsId;
    /**
     * 车型信息
     */
    private List<Carchildren> carList;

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

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public long getFreightPrice() {
        return freightPrice;
    }

    /**
     * Freight is stored as a long with no bound check, and separately from freightType. A FREE
     * type with a non-zero price, or a negative price, is kept exactly as given.
     */
    public void setFreightPrice(long freightPrice) {
        this.freightPrice = freightPrice;
    }

    public Classify getClassify() {
        return classify;
    }

    /**
     * The Classify is held by reference. If the caller later calls setClassifyIdTow on that same
     * object, the category this bean carries changes too.
     */
    public void setClassify(Classify classify) {
        this.classify = classify;
    }

    public boolean isSubmitAudit() {
        return submitAudit;
    }

    public void setSubmitAudit(boolean submitAudit) {
        this.submitAudit = submitAudit;
    }

    public boolean isAutoPutaway() {
        return autoPutaway;
    }

    public void setAutoPutaway(boolean autoPutaway) {
        this.autoPutaway = autoPutaway;
    }

    public List<DescribeBean> getDescribeList() {
        return describeList;
    }

    /**
     * The lists in this class are stored as given, not copied. Items the caller adds or removes
     * afterwards show up here, and a null list stays null rather than becoming empty.
     */
    public void setDescribeList(List<DescribeBean> describeList) {
        this.describeList = describeList;
    }

    public List<ShopSpecsBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<ShopSpecsBean> specList) {
        this.specList = specList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * goodsId defaults to 0 until set, so an unset id cannot be told apart from an explicit 0.
     */
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public List<Carchildren> getCarList() {
        return carList;
    }

    public void setCarList(List<Carchildren> carList) {
        this.carList = carList;
    }

    /**
     * Wraps the second-level category id in its own object. Its only constructor takes the id, so
     * every Classify starts with an id chosen by the caller.
     */
    public static class Classify{
        private int classifyIdTow;

        public Classify(int classifyIdTow) {
            this.classifyIdTow = classifyIdTow;
        }

        public int getClassifyIdTow() {
            return classifyIdTow;
        }

        /**
         * The id can still be replaced after construction, and the change is seen by every bean
         * holding this Classify.
         */
        public void setClassifyIdTow(int classifyIdTow) {
            this.classifyIdTow = classifyIdTow;
        }
    }
}
