/*
 * Callback that VersionHelper calls with the VersionData the user has agreed to download.
 */
package com.dormerio.common.interfaces;

import com.dormerio.common.bean.VersionData;

/**
 * 新版本下载回调
 */
public interface OnVersionDownloadListener {
    void onVersionDownload(VersionData data);
}
