/*
 * Stand-in for youth banner 1.x's OnBannerListener: told which banner image was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
