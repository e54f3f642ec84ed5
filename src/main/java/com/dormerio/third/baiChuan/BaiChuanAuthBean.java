package com.dormerio.third.baiChuan;

/**
 * 百川淘宝授权用户：open_id 为淘宝用户id
 */
public class BaiChuanAuthBean {
    private String open_id;
    private String nick;
    private String avatar_url;

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
