/*
 * Removes ImageDetailActivity's bottom bar from the layout once its hide animation finishes.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final ImageDetailActivity activity;

    HideAnimationListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        // GONE is applied only at the end, so the bar stays visible while it animates out.
        this.activity.bottomBar.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
