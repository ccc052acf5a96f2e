/*
 * Runs on the view's thread after a marker animation ends. It restarts the same animator set
 * unless the listener saw a cancel or the map view is stopped. Otherwise it cancels the pin's
 * animation and removes that point from pinAnimators under viewsLock and from pinViews.
 */
package com.zallero.gamediscovery;

class MarkerFadeEndRunnable implements Runnable
{
    final MarkerFadeListener fadeListener;

    MarkerFadeEndRunnable(MarkerFadeListener fadeListener)
    {
        this.fadeListener = fadeListener;
    }

    @Override
    public void run()
    {
        if (!fadeListener.cancelled && !fadeListener.mapView.stopped)
        {
            fadeListener.animatorSet.start();
        }
        else
        {
            synchronized (fadeListener.mapView.viewsLock)
            {
                fadeListener.mapView.cancelPinAnimation(fadeListener.point);
                fadeListener.mapView.pinAnimators.remove(fadeListener.point);
            }
            fadeListener.mapView.pinViews.remove(fadeListener.point);
        }
    }
}
