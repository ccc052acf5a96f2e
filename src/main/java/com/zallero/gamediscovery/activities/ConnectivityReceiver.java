/*
 * Handles every received broadcast by queuing notification code 2 on the activity, without reading
 * the intent.
 */
package com.zallero.gamediscovery.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that queues a notification on the activity.
 */

class ConnectivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ConnectivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.queueNotification(2);
    }
}
