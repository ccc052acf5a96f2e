package com.zallero.gamediscovery.activities;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Small holder class for a Bitmap cache object.
 */

class BitmapCacheHolder implements com.a.a.a.n {
    private final LruCache<String, Bitmap> bitmapCache;
    final MainActivity activity;

    BitmapCacheHolder(MainActivity activity) {
        this.activity = activity;
        // LruCache counts entries unless sizeOf is overridden, so this holds at most 5 bitmaps
        // whatever their size.
        this.bitmapCache = new LruCache<>(5);
    }
}
