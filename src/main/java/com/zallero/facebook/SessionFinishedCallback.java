/*
 * Completion hook for the profile-and-friends batch. onBatchCompleted has an empty body, because
 * each request's own callback handles its result.
 */
package com.zallero.facebook;

import com.facebook.GraphRequestBatch;

class SessionFinishedCallback implements GraphRequestBatch.Callback {
    final FacebookClient client;

    SessionFinishedCallback(FacebookClient client) {
        this.client = client;
    }

    @Override
    public void onBatchCompleted(GraphRequestBatch batch) {
    }
}
