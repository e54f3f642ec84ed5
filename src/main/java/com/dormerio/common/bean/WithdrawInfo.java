/*
 * One withdrawal amount option with a status that code can change.
 */
package com.dormerio.common.bean;

/**
 * 提现金额选项，coin单位为分
 */
public class WithdrawInfo {
    /**
     * For example, 1000 means 10.00.
     */
    private int coin;
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }
}
