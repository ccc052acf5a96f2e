/*
 * Wraps the map view's showVisiblePins call so it can be posted to a handler queue.
 */
package com.zallero.gamediscovery;

class MapViewRedrawRunnable implements Runnable
{
    final MapView mapView;

    MapViewRedrawRunnable(MapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public void run()
    {
        mapView.showVisiblePins();
    }
}
