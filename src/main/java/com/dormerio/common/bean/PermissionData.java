/*
 * Pages PermissionInfo items and adds a privacy object, which has a getter but no setter here.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;
import com.base.bean.PermissionInfo;

public class PermissionData extends PageData<PermissionInfo> {

    private PermissionPrivacyInfo privacy;

    public PermissionPrivacyInfo getPrivacy() {
        return privacy;
    }
}
