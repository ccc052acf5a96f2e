/*
 * Removes a marker's image view from the map view's parent RelativeLayout and hides it; posted by
 * MarkerFadeListener when the animation is cancelled.
 */
package com.zallero.gamediscovery;

import android.view.View;
import android.widget.RelativeLayout;

class MarkerRemoveRunnable implements Runnable
{
    final MarkerFadeListener fadeListener;

    MarkerRemoveRunnable(MarkerFadeListener fadeListener)
    {
        this.fadeListener = fadeListener;
    }

    @Override
    public void run()
    {
        ((RelativeLayout) fadeListener.mapView.getParent()).removeView(fadeListener.imageView);
        fadeListener.imageView.setVisibility(View.GONE);
    }
}
