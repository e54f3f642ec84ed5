/*
 * Wraps one DownloadInfo reference that is fixed at construction and exposed only through getInfo.
 */
package com.base.download;

public class DownloadInfoHolder {
    private DownloadInfo info;

    public DownloadInfo getInfo() {
        return info;
    }

    public DownloadInfoHolder(DownloadInfo info) {
        this.info = info;
    }
}
