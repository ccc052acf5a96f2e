package com.zallero.gamediscovery.activities;

/**
 * Silent error listener class.
 */

final class QuietErrorListener implements com.a.a.w {
    @Override
    public void a(com.a.a.ac error) {
        // No error here
    }
}
