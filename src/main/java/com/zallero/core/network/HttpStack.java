package com.zallero.core.network;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of the app's Volley queue: HttpURLConnection, with each request's own timeout.
 */
public class HttpStack extends HurlStack {

    public HttpStack() {
        super();
    }
}
