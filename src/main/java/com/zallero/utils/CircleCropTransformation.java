/*
 * Glide transformation that crops an image to its centred square and draws it as an anti-aliased
 * circle. The result is transparent outside the circle. Its output bitmap is taken from Glide's
 * pool when one of the right size is free.
 */
package com.zallero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {

    public CircleCropTransformation(Context context) {
        super(context);
    }

    private static Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The square side is the shorter edge and is centred: for 200x300 the size is 200 and the
        // offsets are x = 0, y = 50.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // The pool may have no matching bitmap, in which case a new one of the same size and
        // config is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP stretches the edge pixels, but every pixel inside the circle lies within the
        // square, so the clamped area never shows.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested output size is ignored; the result is always a square with the source's
        // shorter edge as its side.
        return cropCircle(pool, toTransform);
    }

    @Override
    public String getId() {
        // Glide uses this id as part of its cache key, so every instance of this class shares
        // cached results.
        return getClass().getName();
    }
}
