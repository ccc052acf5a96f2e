package com.zallero.gamediscovery.activities;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final MainActivity activity;

    AnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        // The splash is hidden first, then the flag and reference are cleared together under
        // dataLock; later users must null-check splashScreen.
        this.activity.splashScreen.setVisibility(8);
        synchronized (this.activity.dataLock) {
            this.activity.splashDismissing = false;
            this.activity.splashScreen = null;
            return;
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
