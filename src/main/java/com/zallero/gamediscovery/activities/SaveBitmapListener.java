package com.zallero.gamediscovery.activities;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Listener that receives the second promotion image and shows the notification with
 * both images.
 */

final class SaveBitmapListener implements com.android.volley.Response.Listener<Bitmap> {
    final Context context;
    final GameEntry info;
    final Bitmap bitmap;

    SaveBitmapListener(Context context, GameEntry info, Bitmap bitmap) {
        this.context = context;
        this.info = info;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(Bitmap gameImage) {
        try {
            // The first image stays in the fourth slot, as in BitmapLoadListener; any exception is
            // swallowed, so nothing is shown.
            MainActivity.showRecommendNotification(context, info, gameImage, bitmap);
        } catch (Exception e) {
            // Ignore
        }
    }
}
