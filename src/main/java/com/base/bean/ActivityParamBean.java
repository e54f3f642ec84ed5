/*
 * Serializable bag of screen launch parameters, so the whole object can ride in one Intent extra
 * and be read back on the opened screen. Each field is set and read through plain accessors with
 * no checks or conversion, and callers fill only the fields the target screen reads.
 */
package com.base.bean;

import java.io.Serializable;

/**
 * Launch parameters of a screen, sent under the intent extra "activity_param".
 */
public class ActivityParamBean implements Serializable {
    /**
     * The int fields start at 0 when never set, so a receiver cannot tell an unset value from an
     * explicit 0.
     */
    private int type;
    /**
     * The String fields start as null when never set, so readers have to handle null as well as
     * empty.
     */
    private String url;
    private String title;
    private String num_iid;
    private String content;
    private int id;
    private int offset;
    private int second_offset;
    private int position;
    private String keyword;
    private int login_type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSecond_offset() {
        return second_offset;
    }

    public void setSecond_offset(int second_offset) {
        this.second_offset = second_offset;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }
}
