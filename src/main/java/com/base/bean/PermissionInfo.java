/*
 * Holds one permission entry: message, type, open state, action, content, url and an icon resource
 * id.
 */
package com.base.bean;

/**
 * 权限信息
 */
public class PermissionInfo {
    private String msg;

    /**
     * Permission settings row: type 1 camera, 2 storage, 3 phone state; open is 1 when granted.
     */
    private int type;
    /**
     * Only msg, open and icon_res_id have setters in this class; type, action, content and url can
     * only be read here.
     */
    private int open;
    private String action;
    private String content;
    private String url;

    private int icon_res_id;

    public void setIcon_res_id(int icon_res_id) {
        this.icon_res_id = icon_res_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getIcon_res_id() {
        return icon_res_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public int getOpen() {
        return open;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
