/*
 * Background task with priority 2 that cuts one app icon from the map, leaving it unscaled. It
 * posts the icon to a TileCacheRunnable for caching and returns at once if pinBitmaps already
 * holds that tile's point.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.zallero.net.NetworkVariables.AppLocation;

class TileDecodeTask extends MapViewTask
{
    final AppLocation location;

    TileDecodeTask(MapView mapView, AppLocation location)
    {
        super(mapView);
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
        synchronized (mapView.bitmapLock)
        {
            // Keys are the tile's top-left map position, e.g. col 3, row 2 and tileSize 40 give
            // (120, 80); PointF compares by value, so a fresh instance finds an existing entry.
            if (mapView.pinBitmaps.containsKey(new PointF(location.col * GameGridView.tileSize,
                            location.row * GameGridView.tileSize))) return;
        }

        Bitmap bitmap = mapView.getAppIcon(location.col, location.row);
        PointF point = new PointF(location.col * GameGridView.tileSize,
                        location.row * GameGridView.tileSize);

        mapView.post(new TileCacheRunnable(this, point, bitmap));
    }
}
