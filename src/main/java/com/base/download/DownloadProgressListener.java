/*
 * Receives the cumulative bytes read, the expected total and an end-of-stream flag.
 */
package com.base.download;

public interface DownloadProgressListener {
    void onProgress(long progress, long total, boolean done);
}
