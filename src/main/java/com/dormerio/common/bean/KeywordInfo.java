/*
 * Groups a picture string with a list of AdInfo keyword entries; the list reference is stored as
 * given and reads null until set.
 */
package com.dormerio.common.bean;

import java.util.List;

public class KeywordInfo {
	private String pic;
	private List<AdInfo> keyword_list;

	public void setKeyword_list(List<AdInfo> keyword_list) {
		this.keyword_list = keyword_list;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPic() {
		return pic;
	}

	public List<AdInfo> getKeyword_list() {
		return keyword_list;
	}
}
