/*
 * Forwards every permission request result to PermissionManager together with this activity. It
 * supplies overridable defaults for a necessary-permission check: enabled, with an empty list.
 */
package com.base.activity;

import com.base.permission.PermissionManager;

/**
 * 带有权限管理的基类
 */
public abstract class BasePermissionActivity extends BaseParamActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance().onPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    protected boolean openCheckNecessaryPermission() {
        return true;
    }

    protected String[] checkNecessaryPermission() {
        return new String[0];
    }
}
