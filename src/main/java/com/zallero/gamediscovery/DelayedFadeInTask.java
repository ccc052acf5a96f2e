package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.zallero.net.NetworkVariables.AppLocation;

class DelayedFadeInTask extends MapViewTask
{
    final MapView mapView2;
    final AppLocation location;
    final long startTime;
    final long displayDelay;
    final boolean immediate;

    DelayedFadeInTask(MapView mapView, AppLocation location, long startTime,
                              long displayDelay, boolean immediate)
    {
        super(mapView);
        this.mapView2 = mapView;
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
        synchronized (mapView2.bitmapLock)
        {
            if (mapView2.pinBitmaps.containsKey(new PointF(location.col * GameGridView.tileSize,
                            location.row * GameGridView.tileSize))) return;
        }

        Bitmap bitmap = mapView2.getAppIcon(location.col, location.row);
        PointF point = new PointF(location.col * GameGridView.tileSize,
                        location.row * GameGridView.tileSize);
        int side = (int) mapView2.getPinPixelSize(point);
        float adjust = (side - (GameGridView.tileSize * mapView2.getScale())) / 2.0f;
        bitmap = Bitmap.createScaledBitmap(bitmap, side, side, true);
        long elapsed = System.currentTimeMillis() - startTime;
        long delay = Math.max(0L, displayDelay - elapsed);

        mapView2.postDelayed(new FadeInRunnable(this, bitmap, point, adjust),
                        delay);
    }
}
