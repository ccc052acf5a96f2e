/*
 * Refreshes the recommendation list while it is visible, creating its adapter on first use and
 * otherwise notifying the existing one; exceptions are swallowed.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.gamediscovery.adapters.RecommendAdapter;

class AdapterRefreshRunnable implements Runnable {
    final MainActivity activity;

    AdapterRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            if (this.activity.recommendListView.getVisibility() == View.VISIBLE) {
                RecommendAdapter adapter = (RecommendAdapter) this.activity.recommendListView.getAdapter();
                // With no adapter attached, a new one from createRecommendedAdapter is set instead
                // of notifying.
                if (adapter == null) {
                    this.activity.recommendListView.setAdapter(this.activity.createRecommendedAdapter());
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
            return;
        } catch (Exception e) {
        }
    }
}
