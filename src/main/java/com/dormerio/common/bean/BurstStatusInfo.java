/*
 * Adds like and star states, their counts, a url and reason text to the BurstInfo fields, so one
 * object carries both the entry and its status.
 */
package com.dormerio.common.bean;

public class BurstStatusInfo extends BurstInfo {

    /**
     * Per the inline notes 1 means set and 2 means unset, so the default 0 matches neither state
     * until a value is assigned.
     */
    private int like;//1：已点赞，2：未点赞
    private int star;//1：已收藏，2：未收藏
    /**
     * Counts are stored apart from like and star, so setting a state never changes its count.
     */
    private int like_count;
    private int star_count;
    private String url;
    private String reason;
    private String reason_tip;

    public void setLike(int like) {
        this.like = like;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReason_tip(String reason_tip) {
        this.reason_tip = reason_tip;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStar_count(int star_count) {
        this.star_count = star_count;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLike() {
        return like;
    }

    public int getStar() {
        return star;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getStar_count() {
        return star_count;
    }

    public String getUrl() {
        return url;
    }

    public String getReason() {
        return reason;
    }

    public String getReason_tip() {
        return reason_tip;
    }
}
