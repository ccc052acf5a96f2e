package com.zallero.gamediscovery.activities;

/**
 * Error listener that ignores errors.
 */

class ImageErrorIgnoreListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    ImageErrorIgnoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // No error here
    }
}
