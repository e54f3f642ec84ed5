/*
 * Holds one like flag with a getter but no setter, so a new instance reads 0, not liked.
 */
package com.dormerio.common.bean;

public class LikeStatusData {
	private int like;//喜欢状态：1：已喜欢 0：未喜欢

	public int getLike() {
		return like;
	}
}
