package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

/**
 * Associates an int id with a list of ShopCarBean. The list is stored and returned as the same
 * reference, and it stays null until set.
 */
public class SelectSeriesBean extends Basebean {
    private int id;
    private List<ShopCarBean> selectseriesBeans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ShopCarBean> getSelectseriesBeans() {
        return selectseriesBeans;
    }

    public void setSelectseriesBeans(List<ShopCarBean> selectseriesBeans) {
        this.selectseriesBeans = selectseriesBeans;
    }
}
