/*
 * Holds a pages count and ShopDetailBean records. There are no setters, so they read 0 and null
 * unless filled by other means.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class ShopListBean extends Basebean {
    private int pages;
    private List<ShopDetailBean> records;

    public int getPages() {
        return pages;
    }

    public List<ShopDetailBean> getRecords() {
        return records;
    }
}
