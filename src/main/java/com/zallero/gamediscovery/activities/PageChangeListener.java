package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.fragments.AppInfoFragment;

class PageChangeListener extends android.support.v4.view.cb {
    int lastState;
    boolean dragging;
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void a(int position) {
        AppInfoFragment fragment = (AppInfoFragment) this.activity.appPagerAdapter.c(position);
        if (fragment != null) {
            String appId = fragment.getAppId();
            this.activity.sendScreenEvent(appId);
            // Distance is taken before dummyCount is overwritten; moving from page 3 to 5 gives 2.
            int distance = Math.abs(position - this.activity.dummyCount);
            if (position != this.activity.dummyCount) {
                this.activity.dummyCount = position;
                // Only drag-driven changes call setPage, and only with auto paging on.
                if ((this.dragging) && (this.activity.autoPageEnabled)) {
                    this.activity.setPage(position);
                }
                // Jumps of more than one page are tracked only when viewPager.g() is true; single
                // steps always are.
                if ((this.activity.viewPager.g()) || (distance == 1)) {
                    this.activity.trackPageEvent(position);
                }
            }
        }
    }

    public void b(int state) {
        // A page change counts as dragged when it settles after a drag
        if ((this.lastState == 1) && (state == 2)) {
            dragging = true;
        } else if ((this.lastState == 2) && (state == 0)) {
            dragging = false;
        }
        this.lastState = state;
    }
}
