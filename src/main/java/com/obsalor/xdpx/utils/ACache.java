/*
 * Stores one Serializable value per key as a file, each file holding an absolute expiry time in
 * milliseconds followed by the object. put writes both parts in that order, and getAsObject reads
 * them back in the same order. get builds a fresh instance on each call, and instances share only
 * the directory.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 带有效期的本地文件缓存（缓存目录下的 ACache 目录，一个 key 一个文件）。过期的条目读取时删除并
 * 返回 null。
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * @param saveTime 有效期，秒
     */
    public void put(String key, String value, int saveTime) {
        put(key, (Serializable) value, saveTime);
    }

    public void put(String key, Serializable value, int saveTime) {
        // The file name is the decimal hashCode of the key, e.g. key "a" becomes file "97"; a
        // later put for the same key overwrites it.
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // The 1000L keeps the product in long, so a saveTime of 3,000,000 seconds does not
            // overflow int; saveTime 0 expires at the write moment.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            file.delete();
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (in.readLong() >= System.currentTimeMillis()) {
                return in.readObject();
            }
        } catch (Exception e) {
            LogUtils.logi("ACache", e.getMessage());
        }
        // Reached for expired entries and for unreadable files alike, so both kinds are removed.
        file.delete();
        return null;
    }
}
