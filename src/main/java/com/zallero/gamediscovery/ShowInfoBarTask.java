/*
 * Makes the app info bar visible and slides it up from the view's bottom edge over 300 ms;
 * InfoBarListener then finishes the selection.
 */
package com.zallero.gamediscovery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

class ShowInfoBarTask implements Runnable {
    final ApplyBitmapsTask task;

    ShowInfoBarTask(ApplyBitmapsTask applyBitmapsTask) {
        this.task = applyBitmapsTask;
    }

    @Override
    public void run() {
        this.task.task.view.getAppInfoBar().setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Y runs from the view height to the height minus infoBarHeight; a height of 800 and a bar
        // of 120 end at 680.
        set.play(ObjectAnimator.ofFloat(this.task.task.view.getAppInfoBar(), View.Y, new float[]{this.task.task.view.getHeight(), this.task.task.view.getHeight() - GameGridView.infoBarHeight}));
        set.setDuration(300L);
        set.addListener(new InfoBarListener(this));
        set.start();
    }
}
