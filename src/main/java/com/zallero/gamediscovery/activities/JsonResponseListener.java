package com.zallero.gamediscovery.activities;

import org.json.JSONObject;

/**
 * Listener that hands a received tag map to the activity.
 */

class JsonResponseListener implements com.a.a.x<JSONObject> {
    final MainActivity activity;

    JsonResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject response) {
        // A null response is dropped and the activity is not called.
        if (response != null) {
            activity.onTagMapLoaded(response);
        }
    }
}
