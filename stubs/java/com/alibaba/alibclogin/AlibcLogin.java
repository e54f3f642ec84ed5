// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

/**
 * Signs in one stand-in Taobao account, named by the settings taobao.user.id and taobao.user.nick
 * (system properties with defaults); the session lasts until logout.
 */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private boolean loggedIn;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return loggedIn;
    }

    public void showLogin(AlibcLoginCallback callback) {
        loggedIn = true;
        if (callback != null) {
            callback.onSuccess(System.getProperty("taobao.user.id", "tb_10086"), System.getProperty("taobao.user.nick", "淘宝用户"));
        }
    }

    public void logout(AlibcLoginCallback callback) {
        loggedIn = false;
        if (callback != null) {
            callback.onSuccess(null, null);
        }
    }
}
