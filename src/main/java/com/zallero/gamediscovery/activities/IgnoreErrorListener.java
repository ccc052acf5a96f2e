package com.zallero.gamediscovery.activities;

/**
 * Error listener that ignores errors.
 */

final class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // We don't quite care right now for errors..
    }
}
