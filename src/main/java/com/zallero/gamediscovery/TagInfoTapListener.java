package com.zallero.gamediscovery;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that forwards each single tap-up to the info layout's handleClick and returns
 * true, marking the event consumed.
 */
class TagInfoTapListener extends GestureDetector.SimpleOnGestureListener {

	final TagLayoutInAppInfo info;

	TagInfoTapListener(TagLayoutInAppInfo tagLayoutInAppInfo) {
		this.info = tagLayoutInAppInfo;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		this.info.handleClick();
		return true;
	}

}
