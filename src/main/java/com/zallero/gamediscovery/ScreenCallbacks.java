package com.zallero.gamediscovery;

/**
 * Callbacks for changes of the screen state.
 */
public interface ScreenCallbacks {

    void onScreenCreated();

    void onScreenStarted();

    void onScreenResumed();

    void onScreenPaused();

    void onScreenStopped();

    void onScreenDestroyed();

    /**
     * Shown and hidden are signalled apart from the lifecycle calls above.
     */
    void onScreenShown();

    void onScreenHidden();

}
