/*
 * Pairs an icon resource id and a title with a ShareEnum value for one share option. The
 * constructor sets all three at once, and setters can replace each later.
 */
package com.dormerio.common.bean;

import com.dormerio.common.enumerate.ShareEnum;

public class ShareItemInfo {

    private int icon_res_id;//图标
    private String title;
    private ShareEnum share_enum;

    public void setIcon_res_id(int icon_res_id) {
        this.icon_res_id = icon_res_id;
    }

    public void setShare_enum(ShareEnum share_enum) {
        this.share_enum = share_enum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The only constructor, so every instance needs all three values up front. Java adds no
     * no-argument constructor once this one is declared.
     */
    public ShareItemInfo(int icon_res_id, String title, ShareEnum share_enum) {
        this.icon_res_id = icon_res_id;
        this.title = title;
        this.share_enum = share_enum;
    }

    public int getIcon_res_id() {
        return icon_res_id;
    }

    public String getTitle() {
        return title;
    }

    public ShareEnum getShare_enum() {
        return share_enum;
    }
}
