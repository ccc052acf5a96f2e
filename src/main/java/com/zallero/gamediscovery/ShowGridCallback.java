/*
 * Completes a move to a grid cell. perform sets the pan limit to 1 when the info bar is hidden and
 * selects the cell. It clears the selected target when refresh is set, then restores interaction,
 * hides the overlays, refreshes search focus and unlocks the drawer.
 */
package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;

class ShowGridCallback extends ActionRunnable {
    final GameGridView view;
    final int column;
    final int row;
    final boolean refresh;

    ShowGridCallback(GameGridView view, int column, int row, boolean refresh) {
        this.view = view;
        this.column = column;
        this.row = row;
        this.refresh = refresh;
    }

    @Override
    public void perform() {
        if (!this.view.isInfoBarVisible()) {
            this.view.setPanLimit(1);
        }
        this.view.selectCell(this.column, this.row);
        if (this.refresh) {
            this.view.setSelectedTarget(null);
        }
        ((MainActivity) GameGridView.activityContext).setInteractive(true);
        ((MainActivity) GameGridView.activityContext).hideRecommendationOverlays();
        ((MapView) view).updateSearchFocus();
        ((MainActivity) GameGridView.activityContext).unlockDrawer();
    }

    /**
     * The drawer is unlocked whether or not perform ran.
     */
    @Override
    public void onFinish() {
        ((MainActivity) GameGridView.activityContext).unlockDrawer();
    }
}
