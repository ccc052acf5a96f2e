/*
 * A Volley image request for screenshots. It hands the size limits and decode config to
 * ImageRequest and sends one browser-style User-agent header.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;

import java.util.Map;

class ScreenshotRequest extends com.android.volley.toolbox.ImageRequest{
    final ScreenshotView screenshotView;

    ScreenshotRequest(ScreenshotView screenshotView, String url, com.android.volley.Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, com.android.volley.Response.ErrorListener errorListener){
        super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        this.screenshotView = screenshotView;
    }

    @Override
    public Map<String, String> getHeaders(){
        // A new map is built on each call and holds only the User-agent entry, so this request
        // sends no other custom headers.
        Map<String, String> usrAgent = new android.support.v4.util.ArrayMap<String, String>();
        usrAgent.put("User-agent", "Mozilla/5.0 (X11; U; Linux i686) Gecko/20071127 Firefox/2.0.0.11");
        return usrAgent;
    }
}
