package com.zallero.gamediscovery.activities;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Listener for a promotion image. Loads the entry's second image when it has a URL,
 * otherwise shows the notification right away.
 */

final class BitmapLoadListener implements com.android.volley.Response.Listener<Bitmap> {
    final GameEntry info;
    final Context appContext;
    final Context context;

    BitmapLoadListener(GameEntry info, Context appContext, Context context) {
        this.info = info;
        this.appContext = appContext;
        this.context = context;
    }

    @Override
    public void onResponse(Bitmap originalImage) {
        // With no second URL the notification shows at once, the received image passed fourth and
        // null third.
        if (info.imageUrl == null || info.imageUrl.isEmpty()) {
            MainActivity.showRecommendNotification(context, info, null, originalImage);
        } else {
            try {
                // Any exception is swallowed, so a failed load shows no notification.
                MainActivity.loadPromotionImage(appContext, info, originalImage);
            } catch (Exception e) {
                // Ignore
            }
        }
    }
}
