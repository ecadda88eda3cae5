/*
 * Stand-in for wikikii bannerlib's BannerInfo: one banner page, its image url and its title.
 */
package com.wikikii.bannerlib.banner.bean;

public class BannerInfo {

    public Object url;
    public String title;

    public BannerInfo(Object url, String title) {
        this.url = url;
        this.title = title;
    }
}
