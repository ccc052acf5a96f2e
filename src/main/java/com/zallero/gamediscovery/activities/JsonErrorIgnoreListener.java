package com.zallero.gamediscovery.activities;

/**
 * Error listener for the JSON requests that ignores errors.
 */

class JsonErrorIgnoreListener implements com.a.a.w {
    final MainActivity activity;

    JsonErrorIgnoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        // No error yet
    }
}
