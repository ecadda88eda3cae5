/*
 * Saves a bitmap as a JPEG file at a given path and then asks the media scanner to index it, so
 * the photo shows up in the gallery; null signals any write failure.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存
 */
public class ImageUtils {

    /**
     * 把图片以 JPEG 存到 path 并通知图库，返回 path；失败返回 null
     */
    public static String savePhotoToSD(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        // Creates any missing parent directories; the result is not checked, so a folder that
        // already exists is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            LogUtils.logi("ImageUtils", e.getMessage());
            return null;
        }
        // Runs only after the stream is closed by try-with-resources, so the scanner sees the
        // complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return path;
    }
}
