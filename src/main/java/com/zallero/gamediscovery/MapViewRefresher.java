package com.zallero.gamediscovery;

/**
 * Resets the pending task count of the MapView to the number of its
 * locations and splits the locations.
 */
class MapViewRefresher extends ActionRunnable{
    final MapView mapView;

    MapViewRefresher(MapView mapView){
        this.mapView = mapView;
    }

    @Override
    public void perform(){
        // The count is reset before splitLocations, so it covers every location.
        mapView.pendingTasks = mapView.locations.size();
        mapView.splitLocations();
    }

    @Override
    public void onFinish(){
    }
}
