package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Anonymous click listener for logging out.
 */

class LogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    LogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logs out first, then closes the pager, then records the event.
        activity.logOut();
        activity.closePagerIfOpen();
        activity.sendEvent("fb_logout");
    }
}
