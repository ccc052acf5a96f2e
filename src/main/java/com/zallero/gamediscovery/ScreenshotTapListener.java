/*
 * A gesture listener that opens the screenshot full screen through openScreenshot(true) on each
 * single tap, and returns true to mark the tap as handled.
 */
package com.zallero.gamediscovery;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScreenshotTapListener extends GestureDetector.SimpleOnGestureListener{
    final ScreenshotView screenshotView;

    ScreenshotTapListener(ScreenshotView screenshotView){
        this.screenshotView = screenshotView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent){
        screenshotView.openScreenshot(true);
        return true;
    }
}
