package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.zallero.net.NetworkVariables.AppLocation;

class TileDecodeTask extends MapViewTask
{
    final MapView mapView3;
    final AppLocation location;

    TileDecodeTask(MapView mapView, AppLocation location)
    {
        super(mapView);
        this.mapView3 = mapView;
        this.location = location;
    }

    @Override
    public int getPriority()
    {
        return 2;
    }

    @Override
    public void run()
    {
        synchronized (mapView3.bitmapLock)
        {
            if (mapView3.pinBitmaps.containsKey(new PointF(location.col * GameGridView.tileSize,
                            location.row * GameGridView.tileSize))) return;
        }

        Bitmap bitmap = mapView3.getAppIcon(location.col, location.row);
        PointF point = new PointF(location.col * GameGridView.tileSize,
                        location.row * GameGridView.tileSize);

        mapView3.post(new TileCacheRunnable(this, point, bitmap));
    }
}
