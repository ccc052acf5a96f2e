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
        listener.fadeIn.task.mapView2.onLoadFinished();
        if (!listener.fadeIn.task.mapView2.loaded)
        {
            listener.fadeIn.task.mapView2.finishPin(listener.fadeIn.point,
                            listener.fadeIn.bitmap,
                            listener.layout,
                            listener.imageView);
        }
    }
}
