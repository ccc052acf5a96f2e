package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.zallero.net.NetworkVariables.AppLocation;

class TileRenderTask extends MapViewTask
{
    final MapView mapView5;
    final int priority;
    final AppLocation location;

    TileRenderTask(MapView mapView, int priority, AppLocation location)
    {
        super(mapView);
        this.mapView5 = mapView;
        this.priority = priority;
        this.location = location;
    }

    @Override
    public int getPriority()
    {
        return priority;
    }

    @Override
    public void run()
    {
        Bitmap bitmap = mapView5.getAppIcon(location.col, location.row);
        PointF point = new PointF(location.col * GameGridView.tileSize,
                        location.row * GameGridView.tileSize);
        int side = (int) mapView5.getPinPixelSize(point);

        // Scale to the pin size.
        bitmap = Bitmap.createScaledBitmap(bitmap, side, side, true);

        if (mapView5.needsRefresh)
        {
            GameGridView.notifyChanged();
        }

        synchronized (mapView5.bitmapLock)
        {
            mapView5.pinBitmaps.put(point, bitmap);
        }
        mapView5.post(new InvalidateRunnable(this));
        synchronized (mapView5.queueLock)
        {
            mapView5.pendingTasks--;
            if (mapView5.pendingTasks == 0)
            {
                mapView5.post(new FinishLoadRunnable(this));
            }
        }
    }
}
