/*
 * Stand-in for wikikii bannerlib's OnBannerItemClickListener: told which banner page was tapped.
 */
package com.wikikii.bannerlib.banner.listener;

import com.wikikii.bannerlib.banner.bean.BannerInfo;

import java.util.ArrayList;

public interface OnBannerItemClickListener {
    void onBannerClick(int index, ArrayList<BannerInfo> banner);
}
