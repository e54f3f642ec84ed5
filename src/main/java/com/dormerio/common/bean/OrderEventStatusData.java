/*
 * Holds the state of one order event for an issue. It has total and number counts, a jifenbao
 * value, an int status, and picture, url and description strings. Setters store values unchanged
 * and getters return them.
 */
package com.dormerio.common.bean;

public class OrderEventStatusData {
    private String issue;
    /**
     * total and number are independent ints. A remaining count is not stored, so a caller must
     * derive it, for example total 10 minus number 3 gives 7.
     */
    private int total;
    private int number;
    private int jifenbao;
    private int status;
    private String pic;
    private String url;
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setJifenbao(int jifenbao) {
        this.jifenbao = jifenbao;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getJifenbao() {
        return jifenbao;
    }

    public int getStatus() {
        return status;
    }

    public String getIssue() {
        return issue;
    }

    public int getTotal() {
        return total;
    }

    public int getNumber() {
        return number;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
