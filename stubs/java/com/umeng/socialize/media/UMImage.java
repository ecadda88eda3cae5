/*
 * Stand-in for Umeng social's UMImage: the picture of a share, by url or drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Object source;

    public UMImage(Context context, String imageUrl) {
        this.source = imageUrl;
    }

    public UMImage(Context context, int imageResId) {
        this.source = imageResId;
    }

    @Override
    public String toString() {
        return String.valueOf(source);
    }
}
