/*
 * Image cache that stores bitmaps through Volley's on-disk cache. Each bitmap is encoded as PNG
 * bytes and saved as the data of a cache entry under its key. On lookup the bytes are decoded back
 * into a new Bitmap.
 */
package com.zallero.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapDiskCache extends DiskBasedCache implements ImageLoader.ImageCache {

    public BitmapDiskCache(File root) {
        super(root);
    }

    @Override
    public void putBitmap(String key, Bitmap bmp) {

        Cache.Entry entry = new Cache.Entry();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect; the bytes must be PNG for getBitmap
        // to decode them.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);

        entry.data = stream.toByteArray();

        // The inherited put writes the entry to disk under the root directory given to the
        // constructor.
        put(key, entry);
    }

    /*
     * Only supports PNG format.
     */
    @Override
    public Bitmap getBitmap(String key) {

        Cache.Entry entry = get(key);
        Bitmap originalBmp = null;

        if (entry != null) {
            // decodeByteArray yields null when the bytes cannot be decoded, so callers get null
            // both on a miss and on unreadable data.
            originalBmp = BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
        }

        return originalBmp;
    }
}
