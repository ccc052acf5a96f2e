/*
 * Background task with priority 1 that calls the map view's getAppIcon for one location and
 * ignores the bitmap it returns. It then passes its callback to onRunFinished. Exceptions from
 * getAppIcon are logged, so onRunFinished runs whether or not that call throws.
 */
package com.zallero.gamediscovery;

import com.zallero.net.NetworkVariables.AppLocation;

class TileLoadTask extends MapViewTask
{
    final AppLocation location;
    final Runnable callback;

    TileLoadTask(MapView mapView, AppLocation location, Runnable callback)
    {
        super(mapView);
        this.location = location;
        this.callback = callback;
    }

    @Override
    public int getPriority()
    {
        return 1;
    }

    @Override
    public void run()
    {
        try
        {
            mapView.getAppIcon(location.col, location.row);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        mapView.onRunFinished(callback);
    }
}
