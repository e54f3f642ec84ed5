/*
 * Names BaseBean with InviteDetailData as its type argument and declares no members.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class InviteDetailBean extends BaseBean<InviteDetailData> {

}
