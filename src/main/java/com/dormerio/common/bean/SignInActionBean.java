/*
 * Ties the BaseBean wrapper to a SignInActionData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class SignInActionBean extends BaseBean<SignInActionData> {
}
