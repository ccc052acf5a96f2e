package com.zallero.api;

import b.aq;

import com.zallero.api.interceptor.GzipRequestInterceptor;

import d.bc;
import d.be;
import d.s;

import java.util.concurrent.TimeUnit;

/**
 * Both clients share the same 30, 30 and 5 second settings; only gzipClient adds
 * GzipRequestInterceptor, and createService chooses one per call.
 */
public class ApiClient {
    public static aq plainClient = null, gzipClient = null;
    private static bc retrofit = new bc()
            .a ("https://backend.example")
            .a(s.a())
            .a(be.a());

    static {
        plainClient = new aq().x()
                .b(30L, TimeUnit.SECONDS)
                .c(30L, TimeUnit.SECONDS)
                .a(5L, TimeUnit.SECONDS)
                .a();
        gzipClient = new aq().x()
                .b(30L, TimeUnit.SECONDS)
                .c(30L, TimeUnit.SECONDS)
                .a(5L, TimeUnit.SECONDS)
                .a (new GzipRequestInterceptor())
                .a();
    }

    /**
     * Passing gzip as true routes requests through gzipClient.
     */
    public static <S> S createService (Class<S> serviceClass, boolean gzip) {

        return retrofit.a (gzip ? gzipClient : plainClient)
                .a().a (serviceClass);
    }
}
