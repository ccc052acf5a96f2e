package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener on the app bar's title area (the down arrow and the title) that folds the open
 * app pager.
 */

class GameDetailClickListener implements View.OnClickListener {
    final MainActivity activity;

    GameDetailClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closePager();
    }
}
