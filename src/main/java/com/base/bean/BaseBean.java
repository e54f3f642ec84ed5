/*
 * Generic envelope for a server reply: an error code, a message and a typed payload, with helpers
 * that classify the code.
 */
package com.base.bean;

/**
 * Every answer of the server: {"error_code":0,"error_message":"","data":{...}}.
 */
public class BaseBean<T> {
    private int error_code;
    private String error_message;
    private T data;

    /**
     * Success only when error_code is 0; a newly constructed bean also reports success because the
     * int field starts at 0.
     */
    public boolean isSuccess() {
        return error_code == 0;
    }

    /**
     * 需要绑定手机号
     */
    public boolean isBindPhone() {
        return error_code == 101;
    }

    /**
     * 需要设置密码
     */
    public boolean isSetPwd() {
        return error_code == 102;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
