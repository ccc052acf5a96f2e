/*
 * Touch listener that passes every touch event to the given GestureDetector and returns its
 * result. The lint suppression covers the lack of a performClick call, since touches go straight
 * to the detector.
 */
package com.zallero.gamediscovery.activities;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListenerCompat implements View.OnTouchListener {

	final MainActivity activity;
	final GestureDetector detector;
	
	GestureTouchListenerCompat(MainActivity activity, GestureDetector detector) {
		this.activity = activity;
		this.detector = detector;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
	
}
