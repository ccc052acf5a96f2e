/*
 * Volley image request whose only change from the superclass is a header map carrying a fixed
 * desktop browser user-agent string.
 */
package com.zallero.gamediscovery.activities;

import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;

import java.util.Map;

/**
 * Image request that sends a browser user-agent header.
 */

final class UserAgentImageRequest extends com.android.volley.toolbox.ImageRequest {
    UserAgentImageRequest(String url, com.android.volley.Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, com.android.volley.Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each call returns a fresh map with just this one entry, replacing whatever headers the
        // superclass would supply.
        Map<String, String> headers = new ArrayMap<String, String>();
        headers.put("User-agent", "Mozilla/5.0 (X11; U; Linux i686) Gecko/20071127 Firefox/2.0.0.11");
        return headers;
    }
}
