package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.utils.AppSingleton;

/**
 * Shows the grid menu with the same three steps in perform and in onFinish.
 */
class FinishMenuCallback extends ActionRunnable {
    final GameGridView owner;

    FinishMenuCallback(GameGridView owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        ((MainActivity) GameGridView.activityContext).hideRecommendationOverlays();
        // As in MapView.updateSearchFocus: the field in use depends on the search mode.
        if (AppSingleton.getInstance().isCustomSearchingEnabled())
            ((MainActivity) GameGridView.activityContext).clearEditTextFocus();
        else
            ((MainActivity) GameGridView.activityContext).clearSearchFocus();
        ((MainActivity) GameGridView.activityContext).openPager();
    }

    @Override
    public void onFinish() {
        ((MainActivity) GameGridView.activityContext).hideRecommendationOverlays();
        // As in MapView.updateSearchFocus: the field in use depends on the search mode.
        if (AppSingleton.getInstance().isCustomSearchingEnabled())
            ((MainActivity) GameGridView.activityContext).clearEditTextFocus();
        else
            ((MainActivity) GameGridView.activityContext).clearSearchFocus();
        ((MainActivity) GameGridView.activityContext).openPager();
    }
}
