/*
 * OkHttp interceptor that swaps a request's body for a gzip-compressing wrapper and sets
 * Content-Encoding: gzip.
 */
package com.zallero.api.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

public final class GzipRequestInterceptor implements Interceptor {

    private RequestBody compressBody (final RequestBody requestBody) {
        return new GzipRequestBody (this, requestBody);
    }

    @Override
    public Response intercept (Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Requests with no body, or that already declare any Content-Encoding, pass through
        // unchanged, so a body this interceptor already compressed is not compressed again.
        if (originalRequest.body () == null
                || originalRequest.header ("Content-Encoding") != null) {
            return chain.proceed (originalRequest);
        }

        // The HTTP method is kept, and only the body and this one header change.
        Request compressedRequest = originalRequest.newBuilder()
                .header ("Content-Encoding", "gzip")
                .method (originalRequest.method(), compressBody(originalRequest.body()))
                .build();
        return chain.proceed (compressedRequest);
    }
}
