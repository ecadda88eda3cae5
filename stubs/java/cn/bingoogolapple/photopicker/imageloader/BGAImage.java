/*
 * Stand-in for BGAPhotoPicker's BGAImage: shows an image file in an ImageView, decoded with
 * BitmapFactory at about the given size, or the placeholder when the file can't be read.
 */
package cn.bingoogolapple.photopicker.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class BGAImage {

    public static void display(ImageView imageView, int loadingResId, String path, int size) {
        imageView.setImageResource(loadingResId);
        if (path == null) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (size > 0 && bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
