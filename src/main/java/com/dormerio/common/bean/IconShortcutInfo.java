/*
 * Describes one shortcut entry: a title, a detail line, an int icon resource id, and a Class
 * reference rather than an instance.
 */
package com.dormerio.common.bean;

public class IconShortcutInfo {
	private String title;
	private String detail;
	private int icon_res_id;
	/**
	 * Any class is accepted; the wildcard puts no bound on it.
	 */
	private Class<?> cls;

	public void setCls(Class<?> cls) {
		this.cls = cls;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setIcon_res_id(int icon_res_id) {
		this.icon_res_id = icon_res_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public int getIcon_res_id() {
		return icon_res_id;
	}

	public Class<?> getCls() {
		return cls;
	}
}
