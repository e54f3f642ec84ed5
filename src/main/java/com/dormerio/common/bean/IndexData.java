/*
 * Extends PageData over GoodsInfo and adds the other sections of one index payload: several AdInfo
 * lists (banners, newbie banners, shortcuts, channels), events, a keyword block, a separate
 * GoodsInfo list and notices. Each setter stores the caller's list reference itself, so later
 * edits to that list show through the getter. Nothing is initialised, so any section not set reads
 * null rather than an empty list.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class IndexData extends PageData<GoodsInfo>{
	private List<AdInfo> banner_list;//广告轮播列表
	private List<AdInfo> banner_newbie_list;
	private List<AdInfo> shortcut_list;//适配坑位列表
	private List<AdInfo> channel_list;
	private List<EventInfo> event_list;
	private KeywordInfo keyword_info;
	/**
	 * A GoodsInfo list kept apart from the items PageData holds.
	 */
	private List<GoodsInfo> rob_list;
	private List<NoticeInfo> tip_list;

	public void setBanner_list(List<AdInfo> banner_list) {
		this.banner_list = banner_list;
	}

	public void setBanner_newbie_list(List<AdInfo> banner_newbie_list) {
		this.banner_newbie_list = banner_newbie_list;
	}

	public void setChannel_list(List<AdInfo> channel_list) {
		this.channel_list = channel_list;
	}

	public void setEvent_list(List<EventInfo> event_list) {
		this.event_list = event_list;
	}

	public void setKeyword_info(KeywordInfo keyword_info) {
		this.keyword_info = keyword_info;
	}

	public void setRob_list(List<GoodsInfo> rob_list) {
		this.rob_list = rob_list;
	}

	public void setShortcut_list(List<AdInfo> shortcut_list) {
		this.shortcut_list = shortcut_list;
	}

	public void setTip_list(List<NoticeInfo> tip_list) {
		this.tip_list = tip_list;
	}

	public List<AdInfo> getBanner_list() {
		return banner_list;
	}

	public List<AdInfo> getBanner_newbie_list() {
		return banner_newbie_list;
	}

	public List<AdInfo> getShortcut_list() {
		return shortcut_list;
	}

	public List<EventInfo> getEvent_list() {
		return event_list;
	}

	public List<AdInfo> getChannel_list() {
		return channel_list;
	}

	public List<GoodsInfo> getRob_list() {
		return rob_list;
	}

	public List<NoticeInfo> getTip_list() {
		return tip_list;
	}

	public KeywordInfo getKeyword_info() {
		return keyword_info;
	}
}
