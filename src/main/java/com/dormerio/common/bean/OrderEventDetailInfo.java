/*
 * Describes one order event period: an issue string, an int order count, an int jifenbao value,
 * and start and end times kept as strings. Fields are set and read one at a time, with no check
 * between them.
 */
package com.dormerio.common.bean;

public class OrderEventDetailInfo {

    private String issue;
    private int order_count;
    private int jifenbao;
    /**
     * The times are unparsed strings, so nothing here makes start_time come before end_time. Any
     * date comparison needs a parse by the caller.
     */
    private String start_time;
    private String end_time;

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setJifenbao(int jifenbao) {
        this.jifenbao = jifenbao;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getJifenbao() {
        return jifenbao;
    }

    public int getOrder_count() {
        return order_count;
    }

    public String getIssue() {
        return issue;
    }
}
