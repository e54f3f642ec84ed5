/*
 * One day of the sign-in calendar. Only status has a setter, so it can be updated in code after
 * parsing, while day and coin stay as received.
 */
package com.dormerio.common.bean;

/**
 * 签到状态：第day天可得coin特币，status为0未签到
 */
public class SignInStatusInfo {
    private int day;
    private int coin;
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDay() {
        return day;
    }

    public int getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }
}
