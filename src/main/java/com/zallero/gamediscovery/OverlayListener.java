/*
 * Listens to the overlay animator. Each end posts OverlayRestartTask to loop the animation. A
 * cancel dismisses a showing popup and marks it interrupted, removes every circle view, and posts
 * OverlayRemoveTask.
 */
package com.zallero.gamediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;
import android.view.View;

class OverlayListener extends AnimatorListenerAdapter {
    final GameGridView view;
    final RelativeLayout layout;
    /**
     * Read by OverlayRestartTask; once set, the overlay is removed instead of restarted.
     */
    boolean cancelled = false;

    OverlayListener(GameGridView view, RelativeLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        if (this.view.popup != null && this.view.popup.isShowing()) {
            this.view.popup.dismiss();
            this.view.popupInterrupted = true;
            this.view.notifyPopupState(this.view.popupInterrupted);
        }
        for (CircleView c : this.view.circleViews) {
            c.setVisibility(View.GONE);
            this.layout.removeView(c);
        }
        // The list is cleared after the loop, so it is not changed while being iterated.
        this.view.circleViews.clear();
        // Set here because Animator calls onAnimationEnd after a cancel; the restart posted then
        // sees this flag and removes the overlay.
        this.cancelled = true;
        this.view.post(new OverlayRemoveTask(this));
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.post(new OverlayRestartTask(this));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
