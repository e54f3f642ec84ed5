/*
 * Mutable description of one share choice: the constructor sets a title, an image resource id and
 * a ShareType, and setters can replace each one. Four more fields, option plus the share title,
 * content and URL, are not touched by the constructor.
 */
package com.dormerio.entity;

public class ShareOption {
    private String title;
    private int picResId;
    private ShareType shareType;

    public ShareOption(String title, int picResId, ShareType shareType) {
        this.title = title;
        this.picResId = picResId;
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    /**
     * Not set by the constructor, so these start as 0 and null until their setters run.
     */
    private int option;
    private String share_title;
    private String share_content;
    private String share_url;

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Four share targets; a ShareOption carries one of them.
     */
    public enum ShareType {
        QQ, QZONE, WECHAT, WECHAT_CIRCLE
    }
}
