/*
 * Request body that gzips another body's bytes into an in-memory buffer before sending them,
 * keeping the delegate's content type.
 */
package com.zallero.api.interceptor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.IOException;

class GzipRequestBody extends RequestBody {
    final GzipRequestInterceptor interceptor;
    final RequestBody delegate;
    /**
     * Stays at -1, which OkHttp treats as an unknown length, until writeTo has run once; after
     * that it holds the compressed size.
     */
    private long compressedLength = -1L;

    GzipRequestBody (GzipRequestInterceptor interceptor, RequestBody delegate) {
        this.interceptor = interceptor;
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Buffer compressed = new Buffer();
        BufferedSink gzipSink = Okio.buffer(new GzipSink(compressed));
        delegate.writeTo(gzipSink);
        // Closing the gzip sink writes the gzip trailer into the buffer, so the size is complete
        // only after this call.
        gzipSink.close();
        compressedLength = compressed.size();
        sink.writeAll(compressed);
    }

    @Override
    public long contentLength() {
        return compressedLength;
    }
}
