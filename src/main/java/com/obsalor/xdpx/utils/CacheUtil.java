/*
 * Sums file sizes recursively under the internal and external cache directories, and can empty
 * either directory while keeping the directory itself.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;

import com.obsalor.xdpx.App;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录）的大小与清理
 */
public class CacheUtil {

    /**
     * 缓存总大小，如 "0.0KB"、"1.25MB"
     */
    public static String getCacheSize() {
        // Takes the Context from App rather than from a parameter, so no caller context is needed.
        Context context = App.getApp();
        // getExternalCacheDir can return null, which getFolderSize counts as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size < 1024 * 1024) {
            // Below 1 MiB the size is shown in KB, e.g. 512000 bytes gives "500.0KB"; 1572864
            // bytes gives "1.50MB".
            return String.format(Locale.CHINA, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied first because File.delete fails on a non-empty directory;
                // failed deletes are ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
