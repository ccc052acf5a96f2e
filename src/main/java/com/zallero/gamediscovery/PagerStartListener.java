/*
 * At animation start, locks pager scrolling and asks the host to show the app info bar over 200
 * ms, before the superclass hook runs.
 */
package com.zallero.gamediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PagerStartListener extends AnimatorListenerAdapter {
    final ScrollViewPager pager;

    PagerStartListener(ScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.pager.lockScroll();
        this.pager.host.showAppInfoBar(200);
        super.onAnimationStart(animation);
    }
}
