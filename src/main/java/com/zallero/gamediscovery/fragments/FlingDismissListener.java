/*
 * Gesture listener that dismisses the app info panel on a fling whose downward travel exceeds the
 * system touch slop.
 */
package com.zallero.gamediscovery.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

class FlingDismissListener extends GestureDetector.SimpleOnGestureListener {
    final AppInfoFragment owner;
    
    FlingDismissListener(AppInfoFragment aif) {
        super();
        owner=aif;
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    	final ViewConfiguration vc = ViewConfiguration.get(AppInfoFragment.appContext);
    	final int swipeMin = vc.getScaledTouchSlop();    	
        // Either event may be null, and then the distance check is skipped.
        if (e1 != null && e2 != null) {
	    	// Only downward travel counts. With a slop of 24 px, a fling from y=100 to y=130
	    	// dismisses, while any upward fling never does.
	    	if (e2.getY()-e1.getY() > swipeMin) {
	    		AppInfoFragment.viewPager.dismissAppInfo();
	    	}
        }        
        // The superclass returns false, so the fling is not reported as consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
