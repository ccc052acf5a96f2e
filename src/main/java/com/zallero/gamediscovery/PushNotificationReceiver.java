/*
 * Receives push-service callbacks and turns incoming payload messages into status-bar
 * notifications; the other callbacks are left empty. onMessage parses the message as JSON and
 * calls showNotification. When tapped, that notification either opens MainActivity with a
 * KEY_FROM_NOTIFICATION flag or, when a URL is given, fires an ACTION_VIEW for that URL. Every
 * notification uses id 0, so a new one replaces the one still showing.
 */
package com.zallero.gamediscovery;

import com.zallero.base.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.zallero.gamediscovery.activities.MainActivity;

import java.util.List;

import org.json.JSONObject;

public class PushNotificationReceiver extends PushMessageReceiver {
    private void showNotification(Context context, String title, String description, String url) {
        NotificationManager style = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent;
        // A null url selects the in-app path; any non-null string is parsed as a URI for a view
        // intent.
        if (url == null) {
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.putExtra("KEY_FROM_NOTIFICATION", true);
            // With request code 0 and FLAG_UPDATE_CURRENT, a matching earlier PendingIntent is
            // updated with these extras instead of a new one being created.
            contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
            intentUrl.setData(Uri.parse(url));
            contentIntent = PendingIntent.getActivity(context, 0, intentUrl, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        long when = System.currentTimeMillis();

        Notification.Builder builder = new Notification.Builder(context);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        builder.setWhen(when);
        builder.setContentTitle(title);
        builder.setContentText(description);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(contentIntent);
        style.notify(0, builder.build());
    }

    /**
     * This callback and the binding, tag and unbinding callbacks below do nothing; of the
     * overrides, only onMessage acts.
     */
    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        if (message == null || message.length() <= 0) {
            return;
        }
        // "i" is the message type: 0 shows the text in "t", 1 shows an upgrade notice opening the URL in "t"
        try {
            // Any failure, from invalid JSON to a missing "i" or "t" key, lands in the catch below
            // and only logs a warning; type values other than 0 and 1 are ignored silently.
            JSONObject msgObj = new JSONObject(message);
            int msgType = msgObj.getInt("i");
            if (msgType == 0) {
                showNotification(context, context.getString(R.string.app_name), msgObj.getString("t"), null);
            } else if (msgType == 1) {
                showNotification(context, context.getString(R.string.app_name), context.getString(R.string.str_noti_upgrade), msgObj.getString("t"));
            }
        } catch (Exception ex) {
            Log.w("PushNotificationReceiver", "Could not handle push message", ex);
        }

    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
    }

    @Override
    public void onSetTags(Context context, int errorCode, List sucessTags, List failTags,
                          String requestId) {
    }

    @Override
    public void onDelTags(Context context, int errorCode, List sucessTags, List failTags,
                          String requestId) {
    }

    @Override
    public void onListTags(Context context, int errorCode, List tags, String requestId) {
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
    }
}
