/*
 * Common base for prioritized MainActivity background tasks; subclasses supply getPriority and
 * run.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.utils.Prioritized;

abstract class BaseTask implements Prioritized, Runnable {
    final MainActivity mainActivity;

    BaseTask(MainActivity activity) {
        this.mainActivity = activity;
    }
}
