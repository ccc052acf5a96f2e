/*
 * Reacts to the end of a pin's fade-in animation. Unless the map view is stopped, an immediate
 * task finishes the pin at once, and any other task schedules a FadeInFallbackRunnable 500 ms
 * later. The bitmap is then stored in pinBitmaps under bitmapLock. listSize is decremented under
 * pendingLock, and the listener that brings it to zero turns pinsEnabled off.
 */
package com.zallero.gamediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class FadeInListener extends AnimatorListenerAdapter
{
    final FadeInRunnable fadeIn;
    final RelativeLayout layout;
    final ImageView imageView;

    FadeInListener(FadeInRunnable fadeIn, RelativeLayout layout,
                           ImageView imageView)
    {
        this.fadeIn = fadeIn;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        Object lock;

        // When the view is stopped, neither the finish nor the fallback runs, but the bitmap is
        // still cached and the count still drops.
        if (!fadeIn.task.mapView.stopped)
        {
            if (fadeIn.task.immediate)
            {
                fadeIn.task.mapView.onLoadFinished();
                fadeIn.task.mapView.finishPin(fadeIn.point, fadeIn.bitmap,
                                layout, imageView);
            }
            else
            {
                lock = fadeIn.task.mapView.pendingLock;
                synchronized (lock)
                {
                    fadeIn.task.mapView.postDelayed(new FadeInFallbackRunnable(this),
                                    500L);
                }
            }
        }
        synchronized (fadeIn.task.mapView.bitmapLock)
        {
            // Caching the bitmap here makes later DelayedFadeInTask or TileDecodeTask runs for the
            // same point return early.
            fadeIn.task.mapView.pinBitmaps.put(fadeIn.point, fadeIn.bitmap);
        }
        synchronized (fadeIn.task.mapView.pendingLock)
        {
            fadeIn.task.mapView.listSize--;
            if (fadeIn.task.mapView.listSize == 0)
            {
                fadeIn.task.mapView.pinsEnabled = false;
            }
        }
    }
}
