/*
 * Result of an old-style login check; ActionGuard calls one of these two for each outcome.
 */
package com.dormerio.d;

/**
 * 旧版登录检查的回调
 */
public interface LoginCallback {

    void onLoginSuccess();

    void onLoginFailure();
}
