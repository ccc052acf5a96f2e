/*
 * Contract for a zoom toggle: query the current state, then zoom in or out.
 */
package com.zallero.gamediscovery.fragments;

public interface ZoomListener {
    public void zoomOut();
    public void zoomIn();
    public boolean isZoomed();
}
