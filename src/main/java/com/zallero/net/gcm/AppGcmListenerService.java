/*
 * Handles an incoming push message. When the UI is flagged as running, it stores the message in
 * preferences and sends a local "pushNotification" broadcast for the UI to pick up. Otherwise it
 * parses the message into game entries and shows a notification for the first one.
 */
package com.zallero.net.gcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.activities.GameEntry;

import java.util.List;

public class AppGcmListenerService extends GcmListenerService {
	@Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        // Check if the UI is running.
		SharedPreferences prefs = getSharedPreferences(
				"YttroConfig", 0);
		// The flag defaults to false, so if it was never written, the message goes to the
		// notification path.
		boolean uiRunning = prefs.getBoolean("uiRunning", false);
		if (uiRunning) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("pushMessage", message);
			// commit writes synchronously, so the message is stored before the broadcast tells the
			// UI to read it.
			editor.commit();
	        Intent intent = new Intent("pushNotification");
	        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
	        if (broadcastManager == null) {
	        	Log.e("AppGcmListenerService", "broadcast manager is null");
	        } else {
	        	broadcastManager.sendBroadcast(intent);
	        }
		} else {
			List<GameEntry> entries = MainActivity.parsePromotionJson(
					getApplicationContext(), message);
			// A null or empty parse result shows nothing.
			if (entries != null && entries.size() > 0) {
				// Display the first item.
				GameEntry entry = entries.get(0);
				// Display the notification.
				MainActivity.showPromotionNotification(this, entry);
			}
		}
    }
}
