package com.zallero.gamediscovery;

/**
 * Host control surface the pager drives: map zoom and location, history, interactivity, the info
 * bar, the drawer lock and the content height.
 */
public interface PagerControl {
    void setZoomProgress(float progress);

    void moveToLocation(int page);

    void addToHistory(ItemInfo info);

    void setInteractive(boolean interactive);

    void showAppInfoBar(int duration);

    void hideAppInfoBar(int duration);

    int getCurrentMapVersion();

    void unlockDrawer();

    void lockDrawer();

    int getContentHeight();
}
