package com.zallero.api.interceptor;

import b.ak;
import b.al;
import b.aw;
import b.az;
import b.bc;

import java.io.IOException;

public final class GzipRequestInterceptor implements ak {

    private az compressBody (final az requestBody) {
        return new GzipRequestBody (this, requestBody);
    }

    @Override
    public bc a (al chain) throws IOException {
        aw originalRequest = chain.a();
        // Requests without a body, or that already carry Content-Encoding, pass through unchanged,
        // so a body is never compressed twice.
        if (originalRequest.d () == null
                || originalRequest.a ("Content-Encoding") != null) {
            return chain.a (originalRequest);
        }

        aw compressedRequest = originalRequest.e()
                .a ("Content-Encoding", "gzip")
                .a (originalRequest.b(), compressBody(originalRequest.d()))
                .d();
        return chain.a (compressedRequest);
    }
}
