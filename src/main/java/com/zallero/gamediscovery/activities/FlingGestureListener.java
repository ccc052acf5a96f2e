/*
 * Hides the notification bar on flings that travel far enough vertically.
 */
package com.zallero.gamediscovery.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity activity;

    FlingGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        int touchSlop = ViewConfiguration.get(this.activity.activityContext).getScaledTouchSlop();
        // Only vertical distance counts and velocity is ignored. With a slop of 16 px, a fling
        // from y 100 to 120 (20 px) hides the bar.
        if (Math.abs(endEvent.getY() - startEvent.getY()) > touchSlop) {
            this.activity.hideNotificationBar();
        }
        return super.onFling(startEvent, endEvent, velocityX, velocityY);
    }
}
