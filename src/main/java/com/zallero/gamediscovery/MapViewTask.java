package com.zallero.gamediscovery;

import com.zallero.utils.Prioritized;

/**
 * Base class of the prioritized tasks that work on a {@code MapView}.
 */

abstract class MapViewTask implements Prioritized, Runnable{
    /**
     * Each task keeps the MapView it was created for.
     */
    final MapView mapView;

    MapViewTask(MapView mapView){
        this.mapView = mapView;
    }
}
