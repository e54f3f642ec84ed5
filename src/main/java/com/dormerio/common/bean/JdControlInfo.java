/*
 * Holds three switch-style settings: an int call_jd switch, an int detail display mode, and an
 * order prompt string. The ints start at 0 (detail page hidden, per the field note) and the string
 * at null until set.
 */
package com.dormerio.common.bean;

public class JdControlInfo {
	private int call_jd;//开关
	private int detail_show_mode;//是否显示详情页 1:显示 0:不显示
	private String dialog_commodity_tip;//下单提示

	public void setCall_jd(int call_jd) {
		this.call_jd = call_jd;
	}

	public void setDetail_show_mode(int detail_show_mode) {
		this.detail_show_mode = detail_show_mode;
	}

	public void setDialog_commodity_tip(String dialog_commodity_tip) {
		this.dialog_commodity_tip = dialog_commodity_tip;
	}

	public int getCall_jd() {
		return call_jd;
	}

	public int getDetail_show_mode() {
		return detail_show_mode;
	}

	public String getDialog_commodity_tip() {
		return dialog_commodity_tip;
	}
}
