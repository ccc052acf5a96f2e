/*
 * Lets TileRenderTask's background run have the map view invalidated from the view's own thread.
 */
package com.zallero.gamediscovery;

class InvalidateRunnable implements Runnable
{
    final TileRenderTask task;

    InvalidateRunnable(TileRenderTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.mapView.invalidate();
    }
}
