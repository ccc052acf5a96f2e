package com.zallero.gamediscovery.fragments;

import java.io.UnsupportedEncodingException;
import java.util.Map;

class DescriptionStringRequest extends com.a.a.a.t {
    final AppInfoFragment owner;
    
    DescriptionStringRequest(AppInfoFragment aif, int meth, String url, com.a.a.x lis, com.a.a.w err) {
        super(meth, url, lis, err);
        owner=aif;
    }
    
    // Decodes the response body as UTF-8 text.
    @Override
    protected com.a.a.v<String> a(com.a.a.m response) {
        // Every failure, not only the encoding one, is wrapped into the same error result instead
        // of being thrown.
        String parsed=null;
        try {
            parsed=new String(response.b, "UTF-8");
            return com.a.a.v.a(parsed, com.a.a.a.i.a(response));
        } catch (UnsupportedEncodingException e) {
            return com.a.a.v.a(new com.a.a.o(e));
        } catch (Exception e) {
        	return com.a.a.v.a(new com.a.a.o(e));
        }
    }
    
    @Override
    public Map<String,String> i() {
        Map<String, String> headers = new android.support.v4.c.a_2<String, String>();
        headers.put("User-agent", "Mozilla/5.0 (X11; U; Linux i686) Gecko/20071127 Firefox/2.0.0.11");
        return headers;
    }
}
