package com.zallero.gamediscovery;

/**
 * Host callbacks the map view drives while its pins load: the hamburger, map refresh and search
 * buttons, the map-ready state and the pending notifications.
 */
public interface ScreenCallbacks {

    void disableHamburgerButton();

    void enableHamburgerButton();

    void disableMapRefreshButton();

    void enableMapRefreshButton();

    /**
     * The map has loaded its pins; search may be used.
     */
    void onMapReady();

    void disableSearchButton();

    void handleNotificationIntent();

    void showNextNotification();

}
