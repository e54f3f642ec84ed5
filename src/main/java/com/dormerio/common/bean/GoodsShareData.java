/*
 * Carries the share material for one product: a picture list, share text and tips, links, title,
 * content, a picture and the product's own GoodsInfo. Lombok's @Data supplies the setters, equals,
 * hashCode and toString; since each getter is written by hand, Lombok skips generating those.
 */
package com.dormerio.common.bean;

import java.util.List;

import lombok.Data;

/**
 * 商品分享信息
 */
@Data
public class GoodsShareData {
	private List<PicInfo> pic_list;
	private String tkl;
	private String link;
	private String text;
	private String text_tip;
	private String step;
	private String share_pic;
	private String share_title;
	private String share_content;
	/**
	 * Nested product details; null until set.
	 */
	private GoodsInfo info;
	private String local_qrcode_url;

	public List<PicInfo> getPic_list() {
		return pic_list;
	}

	public String getTkl() {
		return tkl;
	}

	public String getLink() {
		return link;
	}

	public String getText() {
		return text;
	}

	public String getText_tip() {
		return text_tip;
	}

	public String getStep() {
		return step;
	}

	public String getShare_pic() {
		return share_pic;
	}

	public String getShare_title() {
		return share_title;
	}

	public String getShare_content() {
		return share_content;
	}

	public GoodsInfo getInfo() {
		return info;
	}

	public String getLocal_qrcode_url() {
		return local_qrcode_url;
	}
}
