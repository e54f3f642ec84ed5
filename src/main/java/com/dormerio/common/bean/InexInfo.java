/*
 * Holds one income or expense line: description, an amount in cents, status and time. It has
 * getters only.
 */
package com.dormerio.common.bean;

/**
 * 收支明细，jifenbao单位为分
 */
public class InexInfo {
    private String description;
    /**
     * For example, 250 means 2.50.
     */
    private int jifenbao;
    private int status;
    private String time;

    public String getDescription() {
        return description;
    }

    public int getJifenbao() {
        return jifenbao;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
