/*
 * Receives the clicked dialog button id from the rating listeners.
 */
package com.zallero.rating;

public interface RateCallback {
	public void onRateResult(int which);
}
