package com.base.bean;

/**
 * 权限信息
 */
public class PermissionInfo {
    private String msg;

    /**
     * Android resource id. It is 0 when unset.
     */
    private int icon_res_id;

    public void setIcon_res_id(int icon_res_id) {
        this.icon_res_id = icon_res_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIcon_res_id() {
        return icon_res_id;
    }

    public String getMsg() {
        return msg;
    }
}
