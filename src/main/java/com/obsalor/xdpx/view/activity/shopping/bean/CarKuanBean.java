/*
 * Groups a nian string and an isSelectname string with a list of ShopCarBean. All fields are plain
 * get and set with no checks, and an unset field stays null.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class CarKuanBean extends Basebean {
    private String nian;
    private String isSelectname;
    private List<ShopCarBean> carlist;

    public String getNian() {
        return nian;
    }

    public void setNian(String nian) {
        this.nian = nian;
    }

    public String getIsSelectname() {
        return isSelectname;
    }

    public void setIsSelectname(String isSelectname) {
        this.isSelectname = isSelectname;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by the bean.
     */
    public List<ShopCarBean> getCarlist() {
        return carlist;
    }

    public void setCarlist(List<ShopCarBean> carlist) {
        this.carlist = carlist;
    }
}
