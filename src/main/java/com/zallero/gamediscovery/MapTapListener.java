/*
 * Forwards single-tap-up gestures to the map view's handleTouch, whose return value tells the
 * GestureDetector whether the tap was consumed.
 */
package com.zallero.gamediscovery;

import android.view.GestureDetector;
import android.view.MotionEvent;

class MapTapListener extends GestureDetector.SimpleOnGestureListener
{
    final MapView mapView;

    MapTapListener(MapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event)
    {
        return mapView.handleTouch(event);
    }
}
