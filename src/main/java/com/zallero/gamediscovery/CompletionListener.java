package com.zallero.gamediscovery;

/**
 * Told once when one of several pending tasks has ended.
 */
interface CompletionListener {
	void onCompleted();
}
