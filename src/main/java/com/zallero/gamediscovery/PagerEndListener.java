/*
 * Handles the pager's collapse animation. At start it collapses the app info and hides the info
 * bar over 200 ms. At end it either unlocks the pager and rescales the map, or hides the info
 * view; then it resumes the adapter's fragments if an adapter was given.
 */
package com.zallero.gamediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zallero.gamediscovery.adapters.DiscoveryPagerAdapter;

class PagerEndListener extends AnimatorListenerAdapter {
    final ScrollViewPager pager;
    final float threshold;
    final DiscoveryPagerAdapter callback;

    PagerEndListener(ScrollViewPager pager, float threshold, DiscoveryPagerAdapter callback) {
        this.pager = pager;
        this.threshold = threshold;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A threshold below collapsedY unlocks the pager, restores interaction and scales the map
        // to its maximum over 200 ms, with ScrollEndCallback as the follow-up; otherwise only the
        // info view is hidden.
        if (this.threshold < this.pager.collapsedY) {
            this.pager.locked = false;
            this.pager.host.setInteractive(true);
            this.pager.mapView.animateScale(this.pager.mapView.getMaxScale(), new ScrollEndCallback(this)).setDuration(200L).setAnimateScale(false).start();
        } else {
            this.pager.appInfoView.setVisibility(View.INVISIBLE);
        }
        if (this.callback != null) {
            this.callback.resumeFragments();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.pager.collapseAppInfo();
        this.pager.host.hideAppInfoBar(200);
        super.onAnimationStart(animation);
    }
}
