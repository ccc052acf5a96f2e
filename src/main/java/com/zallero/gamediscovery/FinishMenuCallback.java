/*
 * Closes a menu step. Both perform and onFinish hide the recommendation overlays, refresh search
 * focus on the owner and open the pager, so either path leaves the same state. The owner must be a
 * MapView or the cast throws.
 */
package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;

class FinishMenuCallback extends ActionRunnable {
    final GameGridView owner;

    FinishMenuCallback(GameGridView owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        ((MainActivity) GameGridView.activityContext).hideRecommendationOverlays();
        ((MapView) owner).updateSearchFocus();
        ((MainActivity) GameGridView.activityContext).openPager();
    }

    @Override
    public void onFinish() {
        ((MainActivity) GameGridView.activityContext).hideRecommendationOverlays();
        ((MapView) owner).updateSearchFocus();
        ((MainActivity) GameGridView.activityContext).openPager();
    }
}
