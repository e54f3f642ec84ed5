/*
 * Ties the BaseBean wrapper to a SignInShareData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class SignInShareBean extends BaseBean<SignInShareData> {
}
