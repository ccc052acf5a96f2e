/*
 * Touch listener that passes every touch event to the given GestureDetector and returns its
 * result, so the event counts as consumed only when the detector handles it.
 */
package com.zallero.gamediscovery.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {

	final MainActivity activity;
	final GestureDetector detector;
	
	GestureTouchListener(MainActivity activity, GestureDetector detector) {
		this.activity = activity;
		this.detector = detector;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
	
}
