/*
 * Routes touches on the detail view by panel state. While the app info panel is expanded and
 * scrolled to the top, events go to the gesture detector.
 */
package com.zallero.gamediscovery.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {
    final AppInfoFragment owner;
    final GestureDetector detector;
    
    DetailTouchListener(AppInfoFragment aif,GestureDetector gd) {
        owner=aif;
        detector=gd;
    }
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.appInfoScrollView.getScrollY()==0 && AppInfoFragment.viewPager.isAppInfoExpanded()) {
			return (detector.onTouchEvent(event));
		} else {
			// Otherwise the event is consumed only while the panel is collapsed. When the panel is
			// expanded but scrolled down, false lets the scroll view scroll.
			return (!AppInfoFragment.viewPager.isAppInfoExpanded());
		}
	}	
}
