/*
 * Carries a login token and an operator string as a pair. Both are stored and returned unchanged,
 * and both default to null until set.
 */
package com.dormerio.common.bean;

public class OneClickLoginInfo {
    private String login_token;
    private String operator;

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getLogin_token() {
        return login_token;
    }

    public String getOperator() {
        return operator;
    }
}
