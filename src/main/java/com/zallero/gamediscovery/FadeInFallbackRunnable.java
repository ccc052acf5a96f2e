/*
 * Runs 500 ms after a non-immediate fade-in ends. It reports the load as finished, and it
 * finalises the pin with the faded bitmap and view only if the map view is still not marked loaded
 * after that call.
 */
package com.zallero.gamediscovery;

class FadeInFallbackRunnable implements Runnable
{
    final FadeInListener listener;

    FadeInFallbackRunnable(FadeInListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.fadeIn.task.mapView.onLoadFinished();
        if (!listener.fadeIn.task.mapView.loaded)
        {
            listener.fadeIn.task.mapView.finishPin(listener.fadeIn.point,
                            listener.fadeIn.bitmap,
                            listener.layout,
                            listener.imageView);
        }
    }
}
