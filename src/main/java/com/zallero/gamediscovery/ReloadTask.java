/*
 * Asks the screenshot view held by the wait task to refresh its detail, passing true.
 */
package com.zallero.gamediscovery;

class ReloadTask implements Runnable {
    final ScreenshotWaitTask waitTask;

    ReloadTask(ScreenshotWaitTask screenshotWaitTask) {
        this.waitTask = screenshotWaitTask;
    }

    @Override
    public void run() {
        this.waitTask.screenshotView.refreshDetail(true);
    }
}
