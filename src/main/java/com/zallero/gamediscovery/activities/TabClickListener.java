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
        // With tabIndex 5, firstTabIndex 3, filmItemWidth 120 and filmStartX 40, i is 2 and j is
        // 280.
        int i = this.tabIndex - this.activity.firstTabIndex;
        int j = i * this.activity.filmItemWidth + this.activity.filmStartX;
        this.activity.filmScrollView.scrollTo(j, 0);
        this.activity.filmScrollView.setCurrentIndex(i);
        // Scrolling stays disabled after the jump.
        this.activity.filmScrollView.setScrollEnabled(false);
        this.activity.viewPager.a(i, true);
    }
}
