// Stand-in for the Baichuan extension top-auth SDK (not served by any registry): lets the app's calls run; no real service.
package com.randy.alibcextend.auth;

public interface AuthCallback {
    void onSuccess(String accessToken, String expireTime);

    void onError(String code, String msg);
}
