/*
 * Toggles the drawer open or closed and logs an rb event with the current map version. Nothing
 * happens until both drawer views exist.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class ToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if ((this.activity.drawerLayout != null) && (this.activity.drawerContent != null)) {
            if (this.activity.isDrawerOpen()) {
                this.activity.closeDrawer();
            } else {
                this.activity.openDrawer();
            }
            // The event is sent both on opening and on closing.
            JSONObject event = new JSONObject();
            try {
                event.put("v", this.activity.getCurrentMapVersion());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.activity.appSingleton.onEvent(this.activity, "rb", event);
        }
    }
}
