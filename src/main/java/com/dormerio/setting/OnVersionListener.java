/*
 * Callback interface that receives the version data from a version check.
 */
package com.dormerio.setting;

import com.dormerio.common.bean.VersionData;

/***
 * 版本检测回调
 */
public interface OnVersionListener {

    void onVersionReceived(VersionData versionData);

}
