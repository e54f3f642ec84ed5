/*
 * Holds the sign-in share settings: four int channel flags, an option code, an sms text and a url,
 * plus two text lists and two image-address lists, each pair split by the same wxspace/unwxspace
 * prefix. Every field is set and read through plain accessors with no checks, so any int, null or
 * empty list is kept exactly as given.
 */
package com.dormerio.common.bean;

import java.util.List;

public class SignInShareData {
	//`1`签到成功分享微信好友，`2`签到成功分享微信朋友圈，`3`签到成功分享QQ好友，`4`签到成功分享QQ空间，
	private int wx_friend;
	/**
	 * The four channel flags default to 0 until their setters run; nothing in this class limits
	 * them to the codes listed above.
	 */
	private int wx_space;
	private int qq_friend;
	private int qq_space;

	private int option;
	private String sms;
	private String url;
	/**签到成功文案**/
	private List<SignInShareInfo> wxspace_tc;//加入微信必有分享文案内容
	/**未签到文案**/
	private List<SignInShareInfo> unwxspace_tc;//未加入微信必有分享文案内容

	/**
	 * The setters store the caller's list reference and the getters return that same reference
	 * without copying, so a change made through either side shows in the other.
	 */
	private List<String> wxspace_domain;//微信好友分享图片地址
	private List<String> unwxspace_domain;//普通好友分享图片地址

	public void setOption(int option) {
		this.option = option;
	}

	public void setQq_friend(int qq_friend) {
		this.qq_friend = qq_friend;
	}

	public void setQq_space(int qq_space) {
		this.qq_space = qq_space;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}

	public void setUnwxspace_domain(List<String> unwxspace_domain) {
		this.unwxspace_domain = unwxspace_domain;
	}

	public void setUnwxspace_tc(List<SignInShareInfo> unwxspace_tc) {
		this.unwxspace_tc = unwxspace_tc;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWx_friend(int wx_friend) {
		this.wx_friend = wx_friend;
	}

	public void setWx_space(int wx_space) {
		this.wx_space = wx_space;
	}

	public void setWxspace_domain(List<String> wxspace_domain) {
		this.wxspace_domain = wxspace_domain;
	}

	public void setWxspace_tc(List<SignInShareInfo> wxspace_tc) {
		this.wxspace_tc = wxspace_tc;
	}

	public int getWx_friend() {
		return wx_friend;
	}

	public int getWx_space() {
		return wx_space;
	}

	public int getQq_friend() {
		return qq_friend;
	}

	public int getQq_space() {
		return qq_space;
	}

	public int getOption() {
		return option;
	}

	public String getSms() {
		return sms;
	}

	public String getUrl() {
		return url;
	}

	public List<SignInShareInfo> getWxspace_tc() {
		return wxspace_tc;
	}

	public List<SignInShareInfo> getUnwxspace_tc() {
		return unwxspace_tc;
	}

	public List<String> getWxspace_domain() {
		return wxspace_domain;
	}

	public List<String> getUnwxspace_domain() {
		return unwxspace_domain;
	}
}
