/*
 * Holds one member's level summary: an HTML description, invite and order counts, a progress
 * value, the level number and a tip. Counts and levels are ints starting at 0 and the two strings
 * start null; setters accept any value without checks.
 */
package com.dormerio.common.bean;

public class LevelInfo {

	/**
	 * Raw HTML text; nothing here escapes or parses it.
	 */
	private String html_description;//等级说明html
	private int invite_count;//邀请个数
	private int order_count;//交易个数
	private int progress;//经验值
	private int vip_level;//会员等级
	private String vip_tip;//等级提示

	public void setHtml_description(String html_description) {
		this.html_description = html_description;
	}

	public void setInvite_count(int invite_count) {
		this.invite_count = invite_count;
	}

	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setVip_level(int vip_level) {
		this.vip_level = vip_level;
	}

	public void setVip_tip(String vip_tip) {
		this.vip_tip = vip_tip;
	}

	public int getOrder_count() {
		return order_count;
	}

	public int getInvite_count() {
		return invite_count;
	}

	public String getVip_tip() {
		return vip_tip;
	}

	public int getVip_level() {
		return vip_level;
	}

	public int getProgress() {
		return progress;
	}

	public String getHtml_description() {
		return html_description;
	}
}
