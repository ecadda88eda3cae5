/*
 * Wraps a url given to the constructor. With no setter, methods cannot change it afterwards.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

public class ShopPhotoBean extends Basebean {
    private String url;

    public ShopPhotoBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
