package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;

/**
 * Returns the activity to its no-selection state; activityContext must be a MainActivity or the
 * casts throw.
 */
class ResetUiCallback extends ActionRunnable {
    final GameGridView owner;

    ResetUiCallback(GameGridView view) {
        this.owner = view;
    }

    @Override
    public void perform() {
        ((MainActivity) GameGridView.activityContext).setSelectionState(0);
        ((MainActivity) GameGridView.activityContext).hideAppDetails();
        ((MainActivity) GameGridView.activityContext).refreshHeader();
        ((MainActivity) GameGridView.activityContext).unlockInput();
    }

    @Override
    public void onFinish() {
        ((MainActivity) GameGridView.activityContext).unlockInput();
    }
}
