/*
 * Pairs a scale with an offset point; ViewportAnimator passes one to setZoomState.
 */
package com.zallero.gamediscovery;

import android.graphics.PointF;

class ZoomState {
	float scale;
	
	PointF offset;

	ZoomState(float scale, PointF offset) {
		this.scale = scale;
		this.offset = offset;
	}


}
