/*
 * Keeps decoded bitmaps in memory keyed by URL for Volley's ImageLoader, evicting the least
 * recently used entries once their summed size in kilobytes passes the limit.
 */
package com.zallero.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache
	extends LruCache<String, Bitmap>
	implements ImageLoader.ImageCache
{
	public static int defaultCacheSize() {
		// Converts the maximum heap from bytes to kilobytes and takes an eighth of it, e.g. a 64
		// MB heap gives 65536 / 8 = 8192 KB.
		return (int)(Runtime.getRuntime().maxMemory() / 1024) / 8;
	}

	public BitmapLruCache() {
		this(defaultCacheSize());
	}
	
	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}
	
    protected int bitmapSize(String key, Bitmap value) {
        // Reported in kilobytes so entry sizes share the unit of the limit.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
	
	@Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
