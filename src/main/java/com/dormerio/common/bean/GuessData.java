/*
 * Pairs one GoodsInfo with a title string; both start null and are set and read through plain
 * accessors.
 */
package com.dormerio.common.bean;

public class GuessData  {
	private GoodsInfo goods_info;
	private String title;

	public void setGoods_info(GoodsInfo goods_info) {
		this.goods_info = goods_info;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public GoodsInfo getGoods_info() {
		return goods_info;
	}

	public String getTitle() {
		return title;
	}
}
