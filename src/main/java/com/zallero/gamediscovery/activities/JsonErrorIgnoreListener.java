package com.zallero.gamediscovery.activities;

/**
 * Error listener for the JSON requests that ignores errors.
 */

class JsonErrorIgnoreListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    JsonErrorIgnoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // No error yet
    }
}
