/*
 * Acts as the Volley image loader's in-memory cache, storing and returning bitmaps by URL through
 * a single LRU cache.
 */
package com.zallero.gamediscovery.activities;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Small holder class for a Bitmap cache object.
 */

class BitmapCacheHolder implements com.android.volley.toolbox.ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> bitmapCache;
    final MainActivity activity;

    BitmapCacheHolder(MainActivity activity) {
        this.activity = activity;
        // LruCache's default sizeOf counts each entry as 1, so this holds five bitmaps; storing a
        // sixth URL evicts the least recently used one.
        this.bitmapCache = new LruCache<>(5);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return bitmapCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        bitmapCache.put(url, bitmap);
    }
}
