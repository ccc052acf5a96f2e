/*
 * Creates an empty userProfileList on the activity only while it is still null, so any existing
 * list and its contents are kept.
 */
package com.zallero.gamediscovery.activities;

import java.util.ArrayList;

/**
 * Action for instantiating the user ArrayList
 */
class InitListAction implements rx.functions.Action0 {
    final MainActivity activity;

    InitListAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        if (activity.userProfileList == null) {
            activity.userProfileList = new ArrayList<>();
        }
    }
}
