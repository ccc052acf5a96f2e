package com.zallero.api.interceptor;

import b.am;
import b.az;

import c.i;
import c.o;
import c.r;

import java.io.IOException;

class GzipRequestBody extends az {
    final GzipRequestInterceptor interceptor;
    final az delegate;
    /**
     * Stays -1 until the body has been written once.
     */
    private long compressedLength = -1L;

    GzipRequestBody (GzipRequestInterceptor interceptor, az delegate) {
        this.interceptor = interceptor;
        this.delegate = delegate;
    }

    @Override
    public am a() {
        return delegate.a();
    }

    @Override
    public void a(i sink) throws IOException {
        i gzipSink = r.a(new o(sink));
        delegate.a(gzipSink);
        // Closed before measuring, so the compressed stream is complete when its size is read.
        gzipSink.close();
        compressedLength = gzipSink.c().b();
    }

    @Override
    public long b() {
        return compressedLength;
    }
}
