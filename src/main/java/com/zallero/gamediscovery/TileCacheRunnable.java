/*
 * Completes a TileDecodeTask on the view's thread. It stores the decoded icon in pinBitmaps under
 * bitmapLock, so later tasks for that point skip decoding, and then reports the load as finished.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.PointF;

class TileCacheRunnable implements Runnable
{
    final TileDecodeTask task;
    final PointF point;
    final Bitmap bitmap;

    TileCacheRunnable(TileDecodeTask task, PointF point, Bitmap bitmap)
    {
        this.task = task;
        this.point = point;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        synchronized (task.mapView.bitmapLock)
        {
            task.mapView.pinBitmaps.put(point, bitmap);
        }
        task.mapView.onLoadFinished();
    }
}
