/*
 * Adds a tip text, a detail address, a banner list and a question list to the paged
 * VideoChannelInfo list inherited from PageData.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

import java.util.List;

/** 数据 **/
public class VideoData extends PageData<VideoChannelInfo>{
    //   可获奖次数提示    用于以易拍券赠送形式的文案提示
    private String tip;
    // 竞猜问题    url路径
    private String url_detail;
    /**轮播图**/
    private List<AdInfo> list_banner;
    /**问题列表**/
    private List<VideoQAInfo> list_qa;

    public void setList_banner(List<AdInfo> list_banner) {
        this.list_banner = list_banner;
    }

    public void setList_qa(List<VideoQAInfo> list_qa) {
        this.list_qa = list_qa;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUrl_detail(String url_detail) {
        this.url_detail = url_detail;
    }

    public String getTip() {
        return tip;
    }

    public String getUrl_detail() {
        return url_detail;
    }

    /**
     * Named getList_banner rather than getBanner_list as in the other page data classes, so
     * callers must reach the banners here by this distinct name.
     */
    public List<AdInfo> getList_banner() {
        return list_banner;
    }

    public List<VideoQAInfo> getList_qa() {
        return list_qa;
    }
}
