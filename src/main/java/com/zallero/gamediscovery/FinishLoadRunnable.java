/*
 * Posted by the TileRenderTask that brings pendingTasks to zero; on the view's thread it clears
 * the loading flag and refreshes the pin state.
 */
package com.zallero.gamediscovery;

class FinishLoadRunnable implements Runnable
{
    final TileRenderTask task;

    FinishLoadRunnable(TileRenderTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.mapView.loading = false;
        task.mapView.updatePinState();
    }
}
