package com.zallero.gamediscovery.activities;

/**
 * Error listener that ignores errors.
 */

final class IgnoreErrorListener implements com.a.a.w {
    @Override
    public void a(com.a.a.ac error) {
        // We don't quite care right now for errors..
    }
}
