package com.zallero.gamediscovery.fragments;

import java.util.Map;

class UserAgentRequest extends com.a.a.a.t {
    final AppInfoFragment owner;
    
    UserAgentRequest(AppInfoFragment aif, int meth, String url, com.a.a.x lis, com.a.a.w err) {
        super(meth, url, lis, err);
        owner=aif;
    }
    
    @Override
    public Map<String,String> i() {
        Map<String, String> headers = new android.support.v4.c.a_2<String, String>();
        headers.put("User-agent", "Mozilla/5.0 (X11; U; Linux i686) Gecko/20071127 Firefox/2.0.0.11");
        return headers;
    }
}
