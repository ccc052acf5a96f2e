/*
 * Refreshes list adapters owned by MainActivity after their backing data has changed. It only
 * touches lists that exist and already have an adapter. The search history list, the gem list and
 * the friends gem list are checked in turn, each on its own conditions. Any exception is
 * swallowed, so a failure in an earlier block silently skips the blocks after it.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.gamediscovery.adapters.HistoryAdapter;
import com.zallero.gamediscovery.adapters.GemListAdapter;

class AdapterNotifyRunnable implements Runnable {
    final MainActivity activity;

    AdapterNotifyRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            // useTextSearch picks which history view is live, the activity's searchListView or the
            // static searchView; only a visible one is notified.
            if (this.activity.useTextSearch) {
                if ((this.activity.searchListView.getVisibility() == View.VISIBLE) &&
                        (this.activity.searchListView.getAdapter() != null)) {
                    ((HistoryAdapter) this.activity.searchListView.getAdapter()).notifyDataSetChanged();
                }
            } else if ((MainActivity.searchView.getVisibility() == View.VISIBLE) &&
                    (MainActivity.searchView.getAdapter() != null)) {
                ((HistoryAdapter) MainActivity.searchView.getAdapter()).notifyDataSetChanged();
            }

            // The gem list is notified only while its layout is shown.
            if ((this.activity.gemListLayout != null) && (this.activity.gemListLayout.getVisibility() == View.VISIBLE) &&
                    (this.activity.gemListView != null) && (this.activity.gemListView.getAdapter() != null)) {
                ((GemListAdapter) this.activity.gemListView.getAdapter()).notifyDataSetChanged();
            }

            // The friends list is notified regardless of its visibility.
            if ((this.activity.friendsGemListView != null) && (this.activity.friendsGemListView.getAdapter() != null)) {
                ((GemListAdapter) this.activity.friendsGemListView.getAdapter()).notifyDataSetChanged();
            }
            return;
        } catch (Exception e) {
        }
    }
}
