package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 首页 banner（merchant/auto/seller/index/info*）。
 */
public class HomeBannerBean {
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public static class BannerListBean {
        private String url;
        private int autoSellerId;
        private String frontImage;
        private String backImage;

        public String getUrl() {
            return url;
        }

        public int getAutoSellerId() {
            return autoSellerId;
        }

        public String getFrontImage() {
            return frontImage;
        }

        public String getBackImage() {
            return backImage;
        }
    }
}
