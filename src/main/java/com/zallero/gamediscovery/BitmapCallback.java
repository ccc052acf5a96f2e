/*
 * Receives the result of a bitmap load: the bitmap, or a cancellation.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;

interface BitmapCallback {
    void onCancel();

    void onLoaded(Bitmap bitmap);
}
