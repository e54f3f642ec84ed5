/*
 * Describes an update check with a 0/1 flag, a message and a VersionInfo detail object; each
 * getter returns what its setter stored.
 */
package com.dormerio.common.bean;

import java.io.Serializable;

/** 版本升级信息 **/
public class VersionData implements Serializable {

	/** 是否有新版， 0没有，1有 **/
	private int hasNewVersion = 0;
	/** 升级说明 **/
	private String msg;
	// 新版本详情
	private VersionInfo newVersionDetailInfos;

	public void setHasNewVersion(int hasNewVersion) {
		this.hasNewVersion = hasNewVersion;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * VersionInfo also implements Serializable, so a VersionData holding a non-null detail object
	 * can be serialized without a NotSerializableException.
	 */
	public void setNewVersionDetailInfos(VersionInfo newVersionDetailInfos) {
		this.newVersionDetailInfos = newVersionDetailInfos;
	}

	public int getHasNewVersion() {
		return hasNewVersion;
	}

	public VersionInfo getNewVersionDetailInfos(){
		return newVersionDetailInfos;
	}

	public String getMsg(){
		return msg;
	}
}
