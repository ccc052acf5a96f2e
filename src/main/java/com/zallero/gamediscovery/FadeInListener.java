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

        if (!fadeIn.task.mapView2.stopped)
        {
            if (fadeIn.task.immediate)
            {
                fadeIn.task.mapView2.onLoadFinished();
                fadeIn.task.mapView2.finishPin(fadeIn.point, fadeIn.bitmap,
                                layout, imageView);
            }
            else
            {
                lock = fadeIn.task.mapView2.pendingLock;
                synchronized (lock)
                {
                    fadeIn.task.mapView2.postDelayed(new FadeInFallbackRunnable(this),
                                    500L);
                }
            }
        }
        synchronized (fadeIn.task.mapView2.bitmapLock)
        {
            fadeIn.task.mapView2.pinBitmaps.put(fadeIn.point, fadeIn.bitmap);
        }
        synchronized (fadeIn.task.mapView2.pendingLock)
        {
            fadeIn.task.mapView2.listSize--;
            if (fadeIn.task.mapView2.listSize == 0)
            {
                fadeIn.task.mapView2.pinsEnabled = false;
            }
        }
    }
}
