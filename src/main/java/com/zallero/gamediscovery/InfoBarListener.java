/*
 * Ending of the info bar slide-in. Once the animation ends, it runs the same finishing steps as
 * CompleteTask, reaching the grid view through ShowInfoBarTask, ApplyBitmapsTask and
 * LoadBitmapTask.
 */
package com.zallero.gamediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class InfoBarListener extends AnimatorListenerAdapter {
    final ShowInfoBarTask task;

    InfoBarListener(ShowInfoBarTask showInfoBarTask) {
        this.task = showInfoBarTask;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The popup is restored only when a callback exists; finishSelection runs in every case.
        if (this.task.task.task.callback != null) {
            this.task.task.task.callback.perform();
            if (this.task.task.task.view.popupInterrupted) {
                this.task.task.task.view.restorePopup();
            }
        }
        this.task.task.task.view.finishSelection();
    }
}
