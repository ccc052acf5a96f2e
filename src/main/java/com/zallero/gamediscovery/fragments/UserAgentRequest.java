/*
 * Volley string request that keeps the default response parsing but attaches a fixed
 * desktop-browser User-agent header to each request.
 */
package com.zallero.gamediscovery.fragments;

import java.util.Map;

class UserAgentRequest extends com.android.volley.toolbox.StringRequest {
    final AppInfoFragment owner;
    
    UserAgentRequest(AppInfoFragment aif, int meth, String url, com.android.volley.Response.Listener lis, com.android.volley.Response.ErrorListener err) {
        super(meth, url, lis, err);
        owner=aif;
    }
    
    @Override
    public Map<String,String> getHeaders() {
        // A fresh map per call holds only this header. No superclass headers are merged.
        Map<String, String> headers = new android.support.v4.util.ArrayMap<String, String>();
        headers.put("User-agent", "Mozilla/5.0 (X11; U; Linux i686) Gecko/20071127 Firefox/2.0.0.11");
        return headers;
    }
}
