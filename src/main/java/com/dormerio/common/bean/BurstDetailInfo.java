/*
 * Holds one comment on a tip-off post. Time has no setter, so entries built in code leave it null.
 */
package com.dormerio.common.bean;

/**
 * 爆料评论
 */
public class BurstDetailInfo {
    private String nick;
    private String content;
    private String time;

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
