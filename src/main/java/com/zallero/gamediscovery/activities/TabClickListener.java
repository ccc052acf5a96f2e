package com.zallero.gamediscovery.activities;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final int tabIndex;
    final MainActivity activity;

    TabClickListener(MainActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    public void onClick(View view) {
        // With tabIndex 5, filmCenterIndex 3, filmClipSize 120 and filmHalfOffset 40, i is 2 and j
        // is 280.
        int i = this.tabIndex - this.activity.filmCenterIndex;
        int j = i * this.activity.filmClipSize + this.activity.filmHalfOffset;
        this.activity.filmScrollView.scrollTo(j, 0);
        this.activity.filmScrollView.setCurrentIndex(i);
        // Same steps as the strip's own snap: item alphas are redrawn as a programmatic scroll.
        this.activity.filmScrollView.updateItemAlpha(false);
        this.activity.viewPager.setCurrentItem(i, true);
    }
}
