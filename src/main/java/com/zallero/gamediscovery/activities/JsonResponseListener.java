package com.zallero.gamediscovery.activities;

import org.json.JSONObject;

/**
 * Listener that hands a received tag map to the activity.
 */

class JsonResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final MainActivity activity;

    JsonResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null response is dropped and the activity is not called.
        if (response != null) {
            activity.parseServerTagging(response);
        }
    }
}
