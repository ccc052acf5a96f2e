/*
 * Disables every image detail fragment held in the activity's shareTargets while an animation
 * runs, and re-enables them when it ends.
 */
package com.zallero.gamediscovery.activities;

import android.view.animation.Animation;

import com.zallero.gamediscovery.fragments.ImageDetailFragment;

class AnimationToggleListener implements Animation.AnimationListener {
    final ImageDetailActivity activity;

    AnimationToggleListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        // A slot stays null until the pager creates that page's fragment, so null slots are
        // skipped.
        for (Object target : this.activity.shareTargets) {
            if (target != null) {
                ((ImageDetailFragment) target).setEnabledState(true);
            }
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        // Mirrors the end handler, turning each created fragment off for the animation's duration.
        for (Object target : this.activity.shareTargets) {
            if (target != null) {
                ((ImageDetailFragment) target).setEnabledState(false);
            }
        }
    }
}
