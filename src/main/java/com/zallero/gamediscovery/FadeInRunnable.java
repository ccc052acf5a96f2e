/*
 * Runs on the view's thread to show a prepared pin. It adds an ImageView with the bitmap to the
 * map view's parent RelativeLayout, keeps the map tutorial on top and records the view in
 * pendingViews. It then places the view at the pin's screen position and starts a 500 ms
 * scale-and-fade animation whose end is handled by FadeInListener.
 */
package com.zallero.gamediscovery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zallero.gamediscovery.activities.MainActivity;

class FadeInRunnable implements Runnable
{
    final DelayedFadeInTask task;
    final Bitmap bitmap;
    final PointF point;
    final float offset;

    FadeInRunnable(DelayedFadeInTask task, Bitmap bitmap, PointF point,
                           float offset)
    {
        this.task = task;
        this.bitmap = bitmap;
        this.point = point;
        this.offset = offset;
    }

    @Override
    public void run()
    {
        final ImageView v = new ImageView(task.mapView.context);

        v.setImageBitmap(bitmap);
        v.setVisibility(View.VISIBLE);
        final RelativeLayout layout = (RelativeLayout) task.mapView.getParent();
        layout.addView(v);
        MainActivity mainActivity = (MainActivity) task.mapView.context;
        // A view added last is drawn above its siblings, so a visible tutorial is brought forward
        // again to stay over the new pin.
        if (mainActivity.isMapTutorialVisible())
        {
            mainActivity.bringMapTutorialToFront();
        }
        synchronized (task.mapView.bitmapLock)
        {
            task.mapView.pendingViews.add(v);
        }

        PointF screenPoint = task.mapView.mapToScreen(point);
        // offset is the adjust computed in DelayedFadeInTask; subtracting it from the tile's
        // screen point moves the larger pin up and left so it stays centred.
        float cornerX = screenPoint.x - offset, cornerY = screenPoint.y - offset;

        v.setX(cornerX);
        v.setY(cornerY);

        AnimatorSet animatorSet = new AnimatorSet();
        // Scale goes 0.9, then 1/anchorFraction, then 1; e.g. an anchorFraction of 0.8 overshoots
        // to 1.25. Alpha reaches 1 by the middle keyframe and then holds.
        float scaleTarget = 1.0f / task.mapView.anchorFraction;

        animatorSet.play(ObjectAnimator.ofFloat(v, View.SCALE_X,
                        0.9f, scaleTarget, 1.0f)).with(
                        ObjectAnimator.ofFloat(v, View.SCALE_Y,
                                        0.9f, scaleTarget, 1.0f)).
                        with(ObjectAnimator.ofFloat(v,
                                        View.ALPHA,
                                        0.5f, 1.0f, 1.0f));
        animatorSet.setDuration(500L);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new FadeInListener(this, layout, v));
        animatorSet.start();
    }
}
