package com.base.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body so that read progress is reported to the listener.
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * One listener serves every response through the client, so parallel downloads report into the
     * same listener.
     */
    private DownloadProgressListener listener;

    public ProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Every response is wrapped, error responses included.
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
