/*
 * Holds one spec entry: an id, name, img, two prices, a sell flag, an int sku, a type string, and
 * a list of name/attribute pairs in ExtraBean. Every field except id has a setter, so id stays 0
 * unless filled by other means.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class ShopSpecsBean extends Basebean {
    private int id;
    private String name;
    private String img;
    /**
     * price and initPrice are longs, so fractional amounts cannot be stored directly. This class
     * does no scaling, rounding or formatting, and it does not compare the two.
     */
    private long price;
    private long initPrice;
    private boolean sell;
    private int sku;
    private String type;
    /**
     * Null until setExtraList. The entries are not checked for duplicate names.
     */
    private List<ExtraBean> extraList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(long initPrice) {
        this.initPrice = initPrice;
    }

    public boolean isSell() {
        return sell;
    }

    public void setSell(boolean sell) {
        this.sell = sell;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ExtraBean> getExtraList() {
        return extraList;
    }

    public void setExtraList(List<ExtraBean> extraList) {
        this.extraList = extraList;
    }

    /**
     * Each ExtraBean pairs a name with an attribute string, both stored exactly as set.
     */
    public static class ExtraBean extends Basebean {
        private String name;
        private String attribute;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }
    }
}
