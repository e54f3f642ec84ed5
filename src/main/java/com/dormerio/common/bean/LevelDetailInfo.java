/*
 * Holds two int fields, cur_level and level, each 0 until its setter runs; no relation between
 * them is checked.
 */
package com.dormerio.common.bean;

public class LevelDetailInfo {
	private int cur_level;
	private int level;

	public void setCur_level(int cur_level) {
		this.cur_level = cur_level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public int getCur_level() {
		return cur_level;
	}
}
