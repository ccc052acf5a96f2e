/*
 * A Volley success listener that passes each decoded screenshot bitmap, unchanged, to the
 * BitmapCallback given at construction.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;

class ScreenshotBitmapListener implements com.android.volley.Response.Listener<Bitmap>{
    final ScreenshotView screenshotView;
    final BitmapCallback callback;

    ScreenshotBitmapListener(ScreenshotView screenshotView, BitmapCallback callback){
        this.screenshotView = screenshotView;
        this.callback = callback;
    }

    @Override
    public void onResponse(Bitmap bitmap){
        callback.onLoaded(bitmap);
    }
}
