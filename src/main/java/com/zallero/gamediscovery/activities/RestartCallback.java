/*
 * Restarts the app. It saves history and a start-of-day recommendation timestamp, then logs a uc
 * event. It schedules MainActivity to launch one second later through AlarmManager, then ends the
 * process.
 */
package com.zallero.gamediscovery.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

class RestartCallback implements ActionCallback {
    final MainActivity activity;

    RestartCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onAction() {
        this.activity.saveRecentApps("History", this.activity.historyItems);
        // launchTime is truncated to the start of its day by startOfDayMillis before it is saved.
        long l = this.activity.startOfDayMillis(this.activity.launchTime);
        this.activity.saveRecommendationTimestamp(l);
        // The event goes out before System.exit below, which ends the process.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("v", this.activity.getCurrentMapVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.appSingleton.onEvent(this.activity, "uc", jsonObject);

        // Relaunch the activity one second after the process exits
        Intent intent = new Intent(this.activity.activityContext, MainActivity.class);
        // FLAG_CANCEL_CURRENT replaces any pending intent still held under request code 123456.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.activity.activityContext, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) this.activity.activityContext.getSystemService(android.content.Context.ALARM_SERVICE))
                .set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, pendingIntent);
        // Nothing after this runs; the alarm set above is what brings the activity back.
        System.exit(0);
    }
}
