/*
 * Holds the parameters for one fragment: position, keyword, channel, sort, type and offset, each
 * with a plain getter and setter. Because it is Serializable, it can be stored in an Android
 * Bundle as a single value. The constructors set no field, only the keyword, or the position and
 * keyword; ints left unset stay 0 and strings left unset stay null.
 */
package com.base.bean;

import java.io.Serializable;

/**
 * Fragment参数
 */
public class FragmentParamBean implements Serializable {
    private int position;

    /**
     * 关键字
     */
    private String keyword;

    /**
     * 渠道
     */
    private String channel;

    private String sort;

    private int type;

    private int offset;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getChannel() {
        return channel;
    }

    public String getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public int getOffset() {
        return offset;
    }

    public FragmentParamBean() {
    }

    public FragmentParamBean(String keyword) {
        this.keyword = keyword;
    }

    public FragmentParamBean(int position, String keyword) {
        this.position = position;
        this.keyword = keyword;
    }
}
