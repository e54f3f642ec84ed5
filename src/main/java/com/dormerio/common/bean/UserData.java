/*
 * Wraps the UserInfo object delivered under the info key.
 */
package com.dormerio.common.bean;

/**
 * user/info 及登录接口返回的数据
 */
public class UserData {
    private UserInfo info;

    public UserInfo getInfo() {
        return info;
    }
}
