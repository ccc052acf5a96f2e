/*
 * Completion action that does nothing; call does not use the held activity.
 */
package com.zallero.gamediscovery.activities;

import rx.functions.Action0;

class NoopAction implements Action0 {
    final MainActivity activity;

    NoopAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void call() {

    }
}
