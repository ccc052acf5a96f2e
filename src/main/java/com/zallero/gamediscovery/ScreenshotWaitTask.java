/*
 * A runnable that sleeps five seconds and then posts a ReloadTask to the UI thread. The screenshot
 * view's context must be a MainActivity, or the cast fails.
 */
package com.zallero.gamediscovery;

import android.util.Log;

import com.zallero.gamediscovery.activities.MainActivity;

class ScreenshotWaitTask implements Runnable{
    final ScreenshotView screenshotView;

    ScreenshotWaitTask(ScreenshotView screenshotView){
        this.screenshotView = screenshotView;
    }

    @Override
    public void run(){
        Log.i("ScreenshotView", "start to wait for notify");
        try{
            // An interrupted sleep is ignored, so the reload is posted straight away.
            Thread.sleep(5000);
        } catch(Exception e){
        }

        ((MainActivity)screenshotView.context).runOnUiThread(new ReloadTask(this));
        Log.i("ScreenshotView", "notify detail activity");
    }
}
