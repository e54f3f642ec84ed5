/*
 * Holds one entry's coin amount, issue and title strings, and a status code.
 */
package com.dormerio.common.bean;

/**
 * <pre>
 * Title:  提现
 * </pre>
 */

public class ExchangeInfo {

    private int coin;//快乐豆数量
    private String issue;
    private String title;
    /**
     * status starts at 1, so an entry whose status is never set reads as the first state in the
     * note, while coin starts at 0.
     */
    private int status = 1;//状态 1：可提现 2：不可提现

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCoin() {
        return coin;
    }

    public String getIssue() {
        return issue;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }
}
