/*
 * Wraps one image string, read-only and null unless filled from outside.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

public class ImageListBean {
    private String image;

    public String getImage() {
        return image;
    }
}
