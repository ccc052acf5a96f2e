/*
 * Receives the outcome of a MapDataLoader load: onLoaded once reading ends, onError when opening
 * or reading throws.
 */
package com.zallero.gamediscovery;

public interface MapLoadCallback
{
    public void onLoaded();

    public void onError();
}
