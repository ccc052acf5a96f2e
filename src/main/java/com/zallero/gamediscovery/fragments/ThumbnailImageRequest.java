/*
 * Volley image request that only adds a fixed desktop-browser User-agent header. Size limits,
 * decode config and callbacks pass unchanged to ImageRequest.
 */
package com.zallero.gamediscovery.fragments;

import android.graphics.Bitmap;

import java.util.Map;

class ThumbnailImageRequest extends com.android.volley.toolbox.ImageRequest {
    final AppInfoFragment owner;
    
    ThumbnailImageRequest(AppInfoFragment a, String url, com.android.volley.Response.Listener lis, 
    		int maxWidth, int maxHeight, Bitmap.Config decodeConfig, com.android.volley.Response.ErrorListener errorListener) {
    	super(url, lis, maxWidth, maxHeight, decodeConfig, errorListener);
        owner=a;
    }
    
    @Override
    public Map<String,String> getHeaders() {
        // A new map is built per call holding just this header, replacing the superclass's headers
        // rather than adding to them.
        Map<String, String> headers = new android.support.v4.util.ArrayMap<String, String>();
        headers.put("User-agent", "Mozilla/5.0 (X11; U; Linux i686) Gecko/20071127 Firefox/2.0.0.11");
        return headers;
    }        
}
