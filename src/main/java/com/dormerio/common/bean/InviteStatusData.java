/*
 * Extends PageData over NoticeInfo items and adds one int status flag that starts at 0, the
 * not-enabled value.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class InviteStatusData extends PageData<NoticeInfo> {
	private int invite_status;//好友状态：1：已开启推广返利 0：未开启推广返利

	public void setInvite_status(int invite_status) {
		this.invite_status = invite_status;
	}

	public int getInvite_status() {
		return invite_status;
	}
}
