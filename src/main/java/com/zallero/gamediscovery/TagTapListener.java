package com.zallero.gamediscovery;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that routes each single tap-up to the tag layout's handleClick, consuming the
 * event.
 */
class TagTapListener extends GestureDetector.SimpleOnGestureListener {

	final TagLayout layout;

	TagTapListener(TagLayout tagLayout) {
		this.layout = tagLayout;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		this.layout.handleClick();
		return true;
	}

}
