/*
 * Extends PageData over LevelDetailInfo rows and adds one LevelInfo summary, null until set.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class LevelData extends PageData<LevelDetailInfo>{
	private LevelInfo info;

	public void setInfo(LevelInfo info) {
		this.info = info;
	}

	public LevelInfo getInfo() {
		return info;
	}
}
