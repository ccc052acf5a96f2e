/*
 * Issues the recommendations request again through the owning error listener's activity.
 */
package com.zallero.gamediscovery.activities;

class RetryRunnable implements Runnable {
    final RecommendationsErrorListener listener;

    RetryRunnable(RecommendationsErrorListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.requestRecommendations();
    }
}
