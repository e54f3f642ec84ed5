package com.dormerio.d;

import android.content.Context;
import android.content.Intent;

import com.dormerio.common.helper.LoginHelper;
import com.dormerio.user.login.LoginActivity;

/**
 * 旧版的登录守卫：已登录时放行，未登录时打开登录页
 */
public class ActionGuard {

    private static ActionGuard instance;

    public static ActionGuard getInstance() {
        if (instance == null) {
            synchronized (ActionGuard.class) {
                if (instance == null) {
                    instance = new ActionGuard();
                }
            }
        }
        return instance;
    }

    private ActionGuard() {

    }

    public void checkLogin(Context context, LoginCallback callback) {
        if (LoginHelper.getInstance().isLoggedIn()) {
            callback.onLoginSuccess();
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
            callback.onLoginFailure();
        }
    }
}
