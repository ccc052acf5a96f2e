/*
 * A click listener that dismisses the screenshot dialog it was built with each time the attached
 * view is clicked.
 */
package com.zallero.gamediscovery;

import android.view.View;

class ScreenshotCloseListener implements View.OnClickListener{
    final ScreenshotView screenshotView;
    final ScreenshotDialog dialog;

    ScreenshotCloseListener(ScreenshotView screenshotView, ScreenshotDialog dialog){
        this.screenshotView = screenshotView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view){
        dialog.dismiss();
    }
}
