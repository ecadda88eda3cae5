/*
 * Mutable pair of an imgurl string and a boolean flag; the flag is false until setFlag(true) is
 * called.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class DlrzBean {
    private String imgurl;
    private boolean flag;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
