/*
 * In-memory object cache whose methods all lowercase the key first, so "MessageList" and
 * "messagelist" hit the same entry.
 */
package com.obsalor.xdpx.requst.service;

import android.support.v4.util.LruCache;

public class DataCacheService implements Service {

    private LruCache<String, Object> mLruCache;

    public DataCacheService() {
        // LruCache's default sizeOf counts each entry as 1, so this caps the entry count, not
        // bytes.
        mLruCache = new LruCache<>(5 * 1024 * 1024);
    }

    /**
     * The cast is unchecked; a wrong T fails at the caller's assignment.
     */
    public <T> T get(String key) {
        return (T) mLruCache.get(key.toLowerCase());
    }

    /**
     * On a miss, returns a new no-arg instance of clazz without caching it, or null if
     * construction throws.
     */
    public <T> T get(String key, Class<T> clazz) {
        Object obj = mLruCache.get(key.toLowerCase());
        if (obj == null) {
            try {
                obj = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return (T) obj;
    }

    public void put(String key, Object obj) {
        mLruCache.put(key.toLowerCase(), obj);
    }

    public <T> void remove(String key) {
        if (mLruCache.get(key.toLowerCase()) != null) {
            mLruCache.remove(key.toLowerCase());
        }
    }

    public void clear() {
        mLruCache.evictAll();
    }
}
