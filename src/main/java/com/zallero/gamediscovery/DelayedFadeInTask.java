/*
 * Background task that prepares one app pin for a delayed fade-in. It returns early when
 * pinBitmaps already holds this tile's point. Otherwise it cuts the icon from the map and scales
 * it to the pin size for that point. It then posts a FadeInRunnable to the view, timed so the fade
 * starts no earlier than displayDelay after startTime.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.zallero.net.NetworkVariables.AppLocation;

class DelayedFadeInTask extends MapViewTask
{
    final AppLocation location;
    final long startTime;
    final long displayDelay;
    final boolean immediate;

    DelayedFadeInTask(MapView mapView, AppLocation location, long startTime,
                              long displayDelay, boolean immediate)
    {
        super(mapView);
        this.location = location;
        this.startTime = startTime;
        this.displayDelay = displayDelay;
        this.immediate = immediate;
    }

    @Override
    public int getPriority()
    {
        return 1;
    }

    @Override
    public void run()
    {
        synchronized (mapView.bitmapLock)
        {
            if (mapView.pinBitmaps.containsKey(new PointF(location.col * GameGridView.tileSize,
                            location.row * GameGridView.tileSize))) return;
        }

        Bitmap bitmap = mapView.getAppIcon(location.col, location.row);
        PointF point = new PointF(location.col * GameGridView.tileSize,
                        location.row * GameGridView.tileSize);
        int side = (int) mapView.getPinPixelSize(point);
        // adjust is half the gap between the pin side and the on-screen tile size, so the pin
        // stays centred over its tile; e.g. side 60, tileSize 40 and scale 1 give (60 - 40) / 2 =
        // 10.
        float adjust = (side - (GameGridView.tileSize * mapView.getScale())) / 2.0f;
        bitmap = Bitmap.createScaledBitmap(bitmap, side, side, true);
        long elapsed = System.currentTimeMillis() - startTime;
        // Time already spent in this task is subtracted from the delay; e.g. displayDelay 300 with
        // 120 elapsed posts after 180, and once elapsed passes displayDelay the delay clamps to 0.
        long delay = Math.max(0L, displayDelay - elapsed);

        mapView.postDelayed(new FadeInRunnable(this, bitmap, point, adjust),
                        delay);
    }
}
