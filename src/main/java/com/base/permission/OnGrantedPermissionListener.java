/*
 * Callback that PermissionManager invokes once the needed permissions are granted.
 */
package com.base.permission;

public interface OnGrantedPermissionListener {
    void onGranted();

}
