/*
 * Stand-in for youth banner 1.x's ImageLoader: Banner makes one ImageView per image and hands it
 * here with the image's path to be filled.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
