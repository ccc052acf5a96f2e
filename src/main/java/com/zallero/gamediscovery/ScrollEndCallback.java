/*
 * Follow-up to PagerEndListener's map scale: it moves the host to the pager's current position
 * only while the pager is unlocked. onFinish repeats the same check.
 */
package com.zallero.gamediscovery;

import com.zallero.utils.AppInfoTextUtils;

class ScrollEndCallback extends ActionRunnable {
    final PagerEndListener parent;

    ScrollEndCallback(PagerEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform() {
        // Approximate comparison, so float drift in the info view's Y still counts as sitting at
        // collapsedY.
        if (!this.parent.pager.locked && AppInfoTextUtils.approxEquals(this.parent.pager.appInfoView.getY(), this.parent.pager.collapsedY)) {
            this.parent.pager.host.moveToLocation(this.parent.pager.currentPosition);
        }
    }

    @Override
    public void onFinish() {
        perform();
    }
}
