package com.zallero.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapDiskCache extends com.a.a.a.d_2 implements com.a.a.a.n {

    public BitmapDiskCache(File root) {
        super(root);
    }

    /**
     * Stores lossless PNG bytes; the quality value 100 is ignored for PNG.
     */
    public void a(String key, Bitmap bmp) {

        com.a.a.c_2 entry = new com.a.a.c_2();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);

        entry.a = stream.toByteArray();

        a(key, entry);
    }

    /*
     * Only supports PNG format.
     */
    public Bitmap d(String key) {

        // Null when there is no entry or its bytes fail to decode.
        com.a.a.c_2 entry = a(key);
        Bitmap originalBmp = null;

        if (entry != null) {
            originalBmp = BitmapFactory.decodeByteArray(entry.a, 0, entry.a.length);
        }

        return originalBmp;
    }
}
