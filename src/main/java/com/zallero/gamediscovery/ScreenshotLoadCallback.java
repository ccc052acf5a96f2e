/*
 * A BitmapCallback that puts a loaded screenshot into its dialog only while that dialog is still
 * on screen; a cancel changes nothing.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;

class ScreenshotLoadCallback implements BitmapCallback{
    final ScreenshotView screenshotView;
    final ScreenshotDialog dialog;

    ScreenshotLoadCallback(ScreenshotView screenshotView, ScreenshotDialog dialog){
        this.screenshotView = screenshotView;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(){

    }

    @Override
    public void onLoaded(Bitmap bitmap){
        // A bitmap that arrives after the dialog has closed is dropped rather than shown.
        if(dialog.isShowing())
            screenshotView.showScreenshot(bitmap, dialog);
    }
}
