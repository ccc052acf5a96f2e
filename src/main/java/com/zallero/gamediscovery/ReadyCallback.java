package com.zallero.gamediscovery;

/**
 * Invoked by TileRefresher when the board's pending load count drops to zero.
 */
public interface ReadyCallback {
	void onDone();

}
