package com.base.download;

/**
 * Plain state for one download, with no validation. The meaning of the status codes is not defined
 * in this class.
 */
public class DownloadInfo {
    private int status;
    private long totalBytes;
    private long downloadedBytes;
    private String path;

    public void setStatus(int status) {
        this.status = status;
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

    public int getStatus() {
        return status;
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
