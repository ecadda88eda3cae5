/*
 * Carries a describe text and an img string with plain getters and setters. Both start null and
 * are stored exactly as passed.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

public class DescribeBean extends Basebean {
    private String describe;
    private String img;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
