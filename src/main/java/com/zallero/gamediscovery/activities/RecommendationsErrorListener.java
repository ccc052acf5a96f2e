/*
 * Volley error handler that schedules requestRecommendations again through RetryRunnable one
 * minute later; each failure schedules another attempt, with no limit.
 */
package com.zallero.gamediscovery.activities;

import android.os.Handler;

class RecommendationsErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    RecommendationsErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Retry the request after one minute
        new Handler().postDelayed(new RetryRunnable(this), 60000L);
    }
}
