/*
 * Handles a failed version-check request: while the service's retryCount is below 3 it posts a
 * RetryVersionCheckTask to run after 10 minutes (600,000 ms), otherwise it stops the service.
 */
package com.zallero.gamediscovery;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionCheckErrorListener implements Response.ErrorListener {
    private final int requestedVersion;
    final VersionCheckService service;

    VersionCheckErrorListener(VersionCheckService service, int requestedVersion) {
        this.service = service;
        this.requestedVersion = requestedVersion;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // retryCount starts at -1 and checkVersion raises it before each request, so it is 0 after
        // the first.
        if (service.retryCount < 3) {
            Handler handler = new Handler();
            handler.postDelayed(new RetryVersionCheckTask(this, requestedVersion), 10 * 60 * 1000);
        } else {
            service.stopSelf();
        }
    }
}
