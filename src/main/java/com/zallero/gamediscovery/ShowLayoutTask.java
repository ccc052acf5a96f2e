/*
 * Makes the group visible, notifies the grid through onLayoutShown, then clears layoutPending, so
 * the flag stays set until that call has run.
 */
package com.zallero.gamediscovery;

import android.view.ViewGroup;
import android.view.View;

class ShowLayoutTask implements Runnable {
    final GameGridView view;
    final ViewGroup group;

    ShowLayoutTask(GameGridView view, ViewGroup group) {
        this.view = view;
        this.group = group;
    }

    @Override
    public void run() {
        this.group.setVisibility(View.VISIBLE);
        this.view.onLayoutShown();
        this.view.layoutPending = false;
    }
}
