/*
 * Holds one recharge record. It has only getters, so its fields stay at their defaults unless a
 * reflection-based parser fills them.
 */
package com.dormerio.common.bean;

/**
 * 充值记录，jifenbao单位为分
 */
public class ExchangeRecordInfo {
    private String title;
    /**
     * For example, 150 means 1.50.
     */
    private int jifenbao;
    private String time;
    private String recharge_time;

    public String getTitle() {
        return title;
    }

    public int getJifenbao() {
        return jifenbao;
    }

    public String getTime() {
        return time;
    }

    public String getRecharge_time() {
        return recharge_time;
    }
}
