/*
 * Restores the main screen after an action. perform re-enables interaction, hides the
 * recommendation overlays, refreshes search focus and unlocks the drawer. onFinish only unlocks
 * the drawer, so the drawer is unlocked on either path.
 */
package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;

class ResetUiCallback extends ActionRunnable {
    final GameGridView owner;

    ResetUiCallback(GameGridView view) {
        this.owner = view;
    }

    @Override
    public void perform() {
        ((MainActivity) GameGridView.activityContext).setInteractive(true);
        ((MainActivity) GameGridView.activityContext).hideRecommendationOverlays();
        ((MapView) owner).updateSearchFocus();
        ((MainActivity) GameGridView.activityContext).unlockDrawer();
    }

    @Override
    public void onFinish() {
        ((MainActivity) GameGridView.activityContext).unlockDrawer();
    }
}
