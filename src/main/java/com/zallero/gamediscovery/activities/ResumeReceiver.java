/*
 * Handles every received broadcast by asking the activity to open a promotion from its intent; the
 * broadcast's own intent is not passed on.
 */
package com.zallero.gamediscovery.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that opens the promotion from the intent.
 */

class ResumeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ResumeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.openPromotionFromIntent();
    }
}
