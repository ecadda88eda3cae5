/*
 * Mutable holder for up to four image references in the fixed slots img1 to img4. Each slot starts
 * null and is set on its own, so unset slots stay null.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class PhotoBean {
    private String img1;
    private String img2;
    private String img3;
    private String img4;

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getImg4() {
        return img4;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }
}
