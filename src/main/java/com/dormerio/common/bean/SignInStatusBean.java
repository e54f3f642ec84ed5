/*
 * Binds BaseBean to SignInStatusData as its payload type and declares nothing of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class SignInStatusBean extends BaseBean<SignInStatusData>{

}
