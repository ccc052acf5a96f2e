package com.zallero.gamediscovery;

class ScreenshotErrorListener implements com.a.a.w{
    final ScreenshotView screenshotView;
    final BitmapCallback callback;

    ScreenshotErrorListener(ScreenshotView screenshotView, BitmapCallback callback){
        this.screenshotView = screenshotView;
        this.callback = callback;
    }

    @Override
    public void a(com.a.a.ac error){
        // Every load error becomes a cancel; the error details are dropped.
        callback.onCancel();
    }
}
