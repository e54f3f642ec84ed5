package com.base.download;

/**
 * Plain state for one download, with no validation. progress is the percent done; 100 means the
 * download is complete.
 */
public class DownloadInfo {
    private int progress;
    private long totalBytes;
    private long downloadedBytes;
    private String path;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public String getPath() {
        return path;
    }
}
