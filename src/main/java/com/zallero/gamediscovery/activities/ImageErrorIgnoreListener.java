package com.zallero.gamediscovery.activities;

/**
 * Error listener that ignores errors.
 */

class ImageErrorIgnoreListener implements com.a.a.w {
    final MainActivity activity;

    ImageErrorIgnoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        // No error here
    }
}
