/*
 * Retry handler for the network error view. When offline it shows a toast. When online it reloads
 * the map and logs an rb event tagged with the current map version.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.Toast;

import com.zallero.base.R;
import com.zallero.manager.NetworkChecker;

import org.json.JSONException;
import org.json.JSONObject;

class NetworkErrorClickListener implements View.OnClickListener {
    final MainActivity activity;

    NetworkErrorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!NetworkChecker.isOnline(this.activity.activityContext)) {
            // Toast duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity.activityContext, this.activity.getString(R.string.network_error), 0).show();
        } else if (this.activity.mapView != null) {
            this.activity.mapView.reload();
            JSONObject event = new JSONObject();
            // If the put fails, the event is still sent, just without the version.
            try {
                event.put("v", this.activity.getCurrentMapVersion());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.activity.appSingleton.onEvent(this.activity, "rb", event);
        }
    }
}
