/*
 * Holds switchable settings for two data sources, each an int on/off flag (1 or 0) with its own
 * API prefix, plus a coupon-value switch, two rebate ratios, a page size and a picture. Every
 * field is a plain value with a setter and getter. No method here checks a flag before returning
 * its prefix, so reading a prefix says nothing about whether its switch is on.
 */
package com.dormerio.common.bean;

public class HighRebateControlInfo {
	private int open;//动态配置开关 1:开启 0:关闭
	private String url_prefix;//请求数据的api前缀
	private int open_highrebate;//动态配置开关 1:开启 0:关闭
	private String url_prefix_highrebate;//请求数据的api前缀
	/**
	 * The code fixes no scale for this ratio (fraction or percent); it is 0.0 until set.
	 */
	private float rebate_rate;//默认返利比例
	private float rebate_rate_vip2;//会员返利比例
	private int page_count;//高佣商品页分页个数
	private String high_rebate_pic;//高佣区域图片

	public void setHigh_rebate_pic(String high_rebate_pic) {
		this.high_rebate_pic = high_rebate_pic;
	}

	public void setOpen(int open) {
		this.open = open;
	}

	public void setOpen_coupon_value(int open_coupon_value) {
		this.open_coupon_value = open_coupon_value;
	}

	public void setOpen_highrebate(int open_highrebate) {
		this.open_highrebate = open_highrebate;
	}

	public void setPage_count(int page_count) {
		this.page_count = page_count;
	}

	public void setRebate_rate(float rebate_rate) {
		this.rebate_rate = rebate_rate;
	}

	public void setRebate_rate_vip2(float rebate_rate_vip2) {
		this.rebate_rate_vip2 = rebate_rate_vip2;
	}

	public void setUrl_prefix(String url_prefix) {
		this.url_prefix = url_prefix;
	}

	public void setUrl_prefix_highrebate(String url_prefix_highrebate) {
		this.url_prefix_highrebate = url_prefix_highrebate;
	}

	public float getRebate_rate() {
		return rebate_rate;
	}

	public float getRebate_rate_vip2() {
		return rebate_rate_vip2;
	}

	public int getOpen() {
		return open;
	}

	public String getUrl_prefix() {
		return url_prefix;
	}

	public int getOpen_highrebate() {
		return open_highrebate;
	}

	public String getUrl_prefix_highrebate() {
		return url_prefix_highrebate;
	}

	public int getPage_count() {
		return page_count;
	}

	public String getHigh_rebate_pic() {
		return high_rebate_pic;
	}

	public int getOpen_coupon_value() {
		return open_coupon_value;
	}

	/**
	 * Declared last but read and written by the accessors above; starts at 0, meaning off.
	 */
	private int open_coupon_value;//动态配置开关 1:开启 0:关闭
}
