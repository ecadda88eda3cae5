/*
 * Stand-in for wikikii bannerlib's OnDefaultImageViewLoader: LoopLayout makes one ImageView per
 * banner and hands it here with the banner's url to be filled.
 */
package com.wikikii.bannerlib.banner;

import android.widget.ImageView;

public abstract class OnDefaultImageViewLoader {

    public abstract void onLoadImageView(ImageView view, Object url);
}
