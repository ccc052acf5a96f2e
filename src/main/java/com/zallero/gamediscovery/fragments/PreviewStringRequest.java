/*
 * Volley string request used for preview pages. It forces UTF-8 decoding of the body and attaches
 * a fixed desktop-browser User-agent header.
 */
package com.zallero.gamediscovery.fragments;

import java.io.UnsupportedEncodingException;
import java.util.Map;

class PreviewStringRequest extends com.android.volley.toolbox.StringRequest {
    final AppInfoFragment owner;
    
    PreviewStringRequest(AppInfoFragment aif, int meth, String url, com.android.volley.Response.Listener lis, com.android.volley.Response.ErrorListener err) {
        super(meth, url, lis, err);
        owner=aif;
    }

    // Decodes the response body as UTF-8 text.
    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        String parsed=null;
        try {
            // The stock StringRequest would choose the charset from Content-Type. Here UTF-8 is
            // used whatever the server declares.
            parsed=new String(response.data, "UTF-8");
            // Parsed cache headers let Volley's cache apply the response's freshness rules.
            return com.android.volley.Response.success(parsed, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return com.android.volley.Response.error(new com.android.volley.ParseError(e));
        } catch (Exception e) {
        	// Other failures also become a ParseError and are delivered to the error listener, not
        	// thrown from the parse step.
        	return com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
    }
    
    @Override
    public Map<String,String> getHeaders() {
        // A new map is built per call holding only this header. Superclass headers are not
        // included.
        Map<String, String> headers = new android.support.v4.util.ArrayMap<String, String>();
        headers.put("User-agent", "Mozilla/5.0 (X11; U; Linux i686) Gecko/20071127 Firefox/2.0.0.11");
        return headers;
    }
}
