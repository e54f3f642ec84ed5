/*
 * Holds one release's details: version code and name, title, message, download address and two
 * boolean switches for forced and reminded upgrades. It implements Serializable so it can be
 * serialized as part of VersionData.
 */
package com.dormerio.common.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable{
	private int versionCode;// 版本号Code
	private String msg;// 升级说明
	private String title;// 版本标题
	private String versionName;// 版本名
	/**
	 * Both booleans default to false, so an instance where they were never set neither forces nor
	 * reminds an upgrade.
	 */
	private boolean force;//是否强制升级
	private boolean remind;//是否提醒升级
	private String url;//升级地址
	public void setForce(boolean force) {
		this.force = force;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setRemind(boolean remind) {
		this.remind = remind;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getMsg() {
		return msg;
	}

	public String getTitle() {
		return title;
	}

	public String getVersionName() {
		return versionName;
	}

	public boolean isForce() {
		return force;
	}

	public boolean isRemind() {
		return remind;
	}

	public String getUrl(){
		return url;
	}
}
