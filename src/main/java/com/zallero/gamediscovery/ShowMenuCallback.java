/*
 * perform opens the stored cell with true as the third argument. onFinish hides the recommendation
 * overlays, refreshes search focus on the view as a MapView, and opens the pager.
 */
package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;

class ShowMenuCallback extends ActionRunnable {
    final GameGridView view;
    final int row;
    final int column;

    ShowMenuCallback(GameGridView view, int row, int column) {
        this.view = view;
        this.row = row;
        this.column = column;
    }

    @Override
    public void perform() {
        this.view.openCell(this.row, this.column, true);
    }

    @Override
    public void onFinish() {
        ((MainActivity) GameGridView.activityContext).hideRecommendationOverlays();
        ((MapView) view).updateSearchFocus();
        ((MainActivity) GameGridView.activityContext).openPager();
    }
}
