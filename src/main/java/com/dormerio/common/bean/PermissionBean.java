/*
 * Ties the BaseBean wrapper to a PermissionData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class PermissionBean extends BaseBean<PermissionData> {

}
