/*
 * When the animation ends, hides both the given target and the grid's app info bar with INVISIBLE,
 * so they keep their layout space.
 */
package com.zallero.gamediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewListener extends AnimatorListenerAdapter {
    final GameGridView view;
    final View target;

    HideViewListener(GameGridView view, View target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.target.setVisibility(View.INVISIBLE);
        this.view.getAppInfoBar().setVisibility(View.INVISIBLE);
    }
}
