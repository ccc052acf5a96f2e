package com.zallero.gamediscovery.activities;

import android.view.animation.Animation;
import android.view.View;

class AnimationEndListener implements Animation.AnimationListener {
    final MainActivity activity;

    AnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        // The splash is hidden first, then the flag is set and the reference cleared together under
        // readyLock; later users must null-check splashScreen.
        this.activity.splashScreen.setVisibility(View.GONE);
        synchronized (this.activity.readyLock) {
            this.activity.splashHidden = true;
            this.activity.splashScreen = null;
            return;
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
