/*
 * Listener for a marker pin whose animator set loops. Both callbacks post work to the map view
 * rather than acting inline. A cancel sets cancelled and posts removal of the image view, and an
 * end posts MarkerFadeEndRunnable, which reads cancelled to choose between restarting and cleanup.
 */
package com.zallero.gamediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.PointF;
import android.widget.ImageView;

class MarkerFadeListener extends AnimatorListenerAdapter
{
    boolean cancelled = false;

    final MapView mapView;
    final PointF point;
    final AnimatorSet animatorSet;
    final ImageView imageView;

    MarkerFadeListener(MapView mapView, PointF point, AnimatorSet animatorSet,
                               ImageView imageView)
    {
        this.mapView = mapView;
        this.point = point;
        this.animatorSet = animatorSet;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        super.onAnimationCancel(animation);
        // Android animators also call onAnimationEnd after a cancel, so the end runnable posted
        // next sees this flag and cleans up instead of restarting.
        cancelled = true;
        mapView.post(new MarkerRemoveRunnable(this));
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        mapView.post(new MarkerFadeEndRunnable(this));
    }
}
