/*
 * A Volley error listener that turns every failed screenshot request into onCancel on the
 * callback. The error itself is not passed on.
 */
package com.zallero.gamediscovery;

class ScreenshotErrorListener implements com.android.volley.Response.ErrorListener{
    final ScreenshotView screenshotView;
    final BitmapCallback callback;

    ScreenshotErrorListener(ScreenshotView screenshotView, BitmapCallback callback){
        this.screenshotView = screenshotView;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error){
        callback.onCancel();
    }
}
