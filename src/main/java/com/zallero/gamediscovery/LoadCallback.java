package com.zallero.gamediscovery;

/**
 * Callback that BitmapLoadTask invokes after each tile load attempt, successful or not.
 */
public interface LoadCallback {
	 void onLoaded();

}
