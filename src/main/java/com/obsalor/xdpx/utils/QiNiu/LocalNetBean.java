/*
 * Holds one image as a source path and a remote url, with a flag saying whether it is a local file
 * that still has to be uploaded. FileUploadUtils creates it from strings, replaces path with the
 * compressed file, sets key from the token reply and url after upload; on a local bean, an empty
 * url means not uploaded yet.
 */
package com.obsalor.xdpx.utils.QiNiu;

import com.obsalor.xdpx.requst.requstEntity.PictureAddressEnum;

public class LocalNetBean {
    private String path;
    private String url;
    private boolean localImage;
    /**
     * Object key from the token request; upload results are matched back to beans by comparing it.
     */
    private String key;
    private PictureAddressEnum addressEnum = PictureAddressEnum.NOMARL;//图片所要放的位置

    /**
     * Leaves addressEnum at its NOMARL default.
     */
    public LocalNetBean(String path, String url, boolean localImage) {
        this.path = path;
        this.url = url;
        this.localImage = localImage;
    }

    public LocalNetBean(String path, String url, boolean localImage, PictureAddressEnum pictureAddressEnum) {
        this.path = path;
        this.url = url;
        this.localImage = localImage;
        this.addressEnum = pictureAddressEnum;
    }

    /**
     * Returns path; the local file read for compression and upload, or the url itself for a remote
     * image.
     */
    public String getPtah() {
        return path;
    }

    public void setPtah(String ptah) {
        this.path = ptah;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLocalImage() {
        return localImage;
    }

    public void setLocalImage(boolean localImage) {
        this.localImage = localImage;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public PictureAddressEnum getAddressEnum() {
        return addressEnum;
    }

    public void setAddressEnum(PictureAddressEnum addressEnum) {
        this.addressEnum = addressEnum;
    }
}
