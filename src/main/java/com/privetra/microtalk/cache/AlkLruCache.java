/*
 * Keeps one process-wide LRU cache of objects by string key, created on the first call to put, get
 * or clear. Bitmaps are weighed by their pixel bytes in kilobytes. Every other value counts as
 * LruCache's default of one unit. Once the total passes the limit, the least recently used entries
 * are evicted.
 */
package com.privetra.microtalk.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class AlkLruCache {

    private static LruCache<String, Object> mLruCache;

    private static LruCache init() {
        if (mLruCache == null) {
            // Capacity is counted in kilobytes: an eighth of the heap limit in KB, e.g. a 256 MB
            // heap gives 32768 units.
            int maxCache = (int)(Runtime.getRuntime().maxMemory()/1024/8);
            mLruCache = new LruCache<String, Object>(maxCache) {
                @Override
                protected int sizeOf(String key, Object value) {
                    // For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, giving
                    // 400*100/1024 = 39 units. A bitmap under 1 KB counts as 0.
                    if (value instanceof Bitmap) {
                        Bitmap bitmap = (Bitmap) value;
                        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                    } else {
                        return super.sizeOf(key, value);
                    }
                }
            };
        }
        return mLruCache;
    }

    public static void put(String key, Object object) {
        if (mLruCache == null) {
            init();
        }
        // A null key or value is skipped without error, since LruCache.put rejects nulls.
        if (key != null && object != null)
            mLruCache.put(key, object);
    }

    public static Object get(String key) {
        if (mLruCache == null) {
            init();
        }
        return mLruCache.get(key);
    }

    public static void clear() {
        if (mLruCache == null) {
            init();
        }
        mLruCache.evictAll();
    }
}
