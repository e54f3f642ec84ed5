/*
 * Groups three control values: a string app id and two int switches, each stored and returned
 * unchanged.
 */
package com.dormerio.common.bean;

public class OtherControlInfo {
    private String qq_appid;//qqappid
    /**
     * The switches are plain ints, not booleans, and this class gives no meaning to any value.
     * Callers decide which number means on.
     */
    private int copy_tip_open;//复制提示开关
    private int login_one_click;//一键登录开关

    public void setCopy_tip_open(int copy_tip_open) {
        this.copy_tip_open = copy_tip_open;
    }

    public void setLogin_one_click(int login_one_click) {
        this.login_one_click = login_one_click;
    }

    public void setQq_appid(String qq_appid) {
        this.qq_appid = qq_appid;
    }

    public String getQq_appid() {
        return qq_appid;
    }

    public int getCopy_tip_open() {
        return copy_tip_open;
    }

    public int getLogin_one_click() {
        return login_one_click;
    }
}
