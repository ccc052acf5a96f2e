/*
 * Single-method callback; RestartCallback implements it to save state, log and relaunch.
 */
package com.zallero.gamediscovery.activities;

interface ActionCallback {
    void onAction();
}
