/*
 * One banner image plus a selection flag that has a setter but no getter, so this class never
 * reads it back.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 店铺轮播图；flag 为管理页的选中状态。
 */
public class ShopBannerBean {
    private String image;
    private boolean flag;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
