/*
 * Receives viewport progress, completion and reset, and reports its own state as an int.
 */
package com.zallero.gamediscovery;

public interface ViewportListener {
    void onDone();

    void onProgress(int progress);

    void onReset();

    int getState();
}
