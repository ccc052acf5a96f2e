/*
 * Animation listener that ignores every event; the stored view is never read.
 */
package com.zallero.gamediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NoOpAnimListener extends AnimatorListenerAdapter {
    final GameGridView view;

    NoOpAnimListener(GameGridView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
