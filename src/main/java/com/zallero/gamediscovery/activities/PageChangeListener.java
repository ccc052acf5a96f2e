package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.fragments.AppInfoFragment;

class PageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    int lastState;
    boolean dragging;
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onPageSelected(int position) {
        AppInfoFragment fragment = (AppInfoFragment) this.activity.appPagerAdapter.getFragmentAt(position);
        if (fragment != null) {
            String appId = fragment.getAppId();
            this.activity.updateGemButton(appId);
            // Distance is taken before dummyCount is overwritten; moving from page 3 to 5 gives 2.
            int distance = Math.abs(position - this.activity.dummyCount);
            if (position != this.activity.dummyCount) {
                this.activity.dummyCount = position;
                // Only drag-driven changes move the map, and only while the pager is interactive.
                if ((this.dragging) && (this.activity.interactive)) {
                    this.activity.moveToLocation(position);
                }
                // Jumps of more than one page are tracked only when the app info is expanded;
                // single steps always are.
                if ((this.activity.viewPager.isAppInfoExpanded()) || (distance == 1)) {
                    this.activity.logPageEvent(position);
                }
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
        // A page change counts as dragged when it settles after a drag
        if ((this.lastState == 1) && (state == 2)) {
            dragging = true;
        } else if ((this.lastState == 2) && (state == 0)) {
            dragging = false;
        }
        this.lastState = state;
    }
}
