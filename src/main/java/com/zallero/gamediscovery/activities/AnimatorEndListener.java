/*
 * Finishes hiding the app info panel once its animator ends.
 */
package com.zallero.gamediscovery.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimatorEndListener extends AnimatorListenerAdapter {
    final MainActivity activity;

    AnimatorEndListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Alpha is left at 0 after the panel goes GONE, so a later show has to restore alpha
        // itself.
        this.activity.appInfoLayout.setVisibility(View.GONE);
        this.activity.appInfoLayout.setAlpha(0.0F);
    }

    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
