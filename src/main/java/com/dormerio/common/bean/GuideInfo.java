/*
 * Holds a resource id plus a first-launch flag. Only the two constructors exist, so there is no
 * no-arg constructor; the one-argument form leaves first_upgrade at 0.
 */
package com.dormerio.common.bean;

public class GuideInfo {
	private int res_id;//资源id
	private int first_upgrade;//是否为新版本第一次启动 1-是 0-否

	public void setFirst_upgrade(int first_upgrade) {
		this.first_upgrade = first_upgrade;
	}

	public void setRes_id(int res_id) {
		this.res_id = res_id;
	}

	public int getRes_id() {
		return res_id;
	}

	public int getFirst_upgrade() {
		return first_upgrade;
	}

	public GuideInfo(int res_id) {
		this.res_id = res_id;
	}

	public GuideInfo(int res_id, int first_upgrade) {
		this.res_id = res_id;
		this.first_upgrade = first_upgrade;
	}
}
