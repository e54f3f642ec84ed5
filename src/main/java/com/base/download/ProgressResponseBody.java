/*
 * Wraps a response body so that every read from its source reports the running byte count and the
 * body's content length to the listener.
 */
package com.base.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private BufferedSource bufferedSource;
    private ResponseBody body;
    private DownloadProgressListener listener;

    public ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so repeated calls share one counter; a fresh
        // wrapper would restart the count at 0.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    // Counts the bytes read and reports them after every read.
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream the read returns -1, which adds 0. For example, a 1000-byte
                // body read as 600 and then 400 reports 600, 1000, and then 1000 again with done
                // true.
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                if (listener != null) {
                    listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
