/*
 * Holds one invite reward line: description, amount in cents and time. It can be read only through
 * getters.
 */
package com.dormerio.common.bean;

/**
 * 邀请奖励明细，jifenbao单位为分
 */
public class InviteDetailInfo {
    private String description;
    private int jifenbao;
    private String time;

    public String getDescription() {
        return description;
    }

    public int getJifenbao() {
        return jifenbao;
    }

    public String getTime() {
        return time;
    }
}
