package com.zallero.gamediscovery.activities;

/**
 * Silent error listener class.
 */

final class QuietErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // No error here
    }
}
