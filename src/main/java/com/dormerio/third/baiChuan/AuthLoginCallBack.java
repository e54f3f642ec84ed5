package com.dormerio.third.baiChuan;

/**
 * 百川淘宝授权登录回调
 */
public interface AuthLoginCallBack {

    void loginSuccess(BaiChuanAuthBean baiChuanAuthBean);

    void loginFailure(int code, String message);
}
