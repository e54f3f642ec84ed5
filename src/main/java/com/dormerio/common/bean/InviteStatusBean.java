/*
 * Names BaseBean with InviteStatusData as its type argument and declares no members.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class InviteStatusBean extends BaseBean<InviteStatusData>{
	
}
