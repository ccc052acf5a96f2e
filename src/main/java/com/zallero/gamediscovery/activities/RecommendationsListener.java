/*
 * Volley success handler for recommendations. It parses the pins, filters them and builds pending
 * recommendations. It then preloads their icons and publishes the resulting count to the data
 * store's friend-count subject.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.utils.AppSingleton;

import org.json.JSONObject;

class RecommendationsListener implements com.android.volley.Response.Listener<JSONObject> {
    final MainActivity activity;

    RecommendationsListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        int parsed = this.activity.parseRecommendedPins(response);
        // A zero parse result skips every later step, so no count is published.
        if (parsed != 0) {
            this.activity.filterRecommendIndices();
            int pinCount = this.activity.buildPendingRecommendations();
            // Icons preload only for a nonzero count, but the count is stored even when it is 0.
            if (pinCount != 0) {
                this.activity.claimAndPreload(pinCount);
            }
            AppSingleton.getInstance()
                    .getDataStore().getFriendCountSubject().onNext(Integer.valueOf(pinCount));
        }
    }
}
