/*
 * Old-style login guard with two entry points. checkLogin asks LoginHelper whether someone is
 * logged in. If so it calls onLoginSuccess; if not it opens LoginActivity and reports
 * onLoginFailure at once, without waiting for a login. refreshUserInfo fetches user/info through
 * ApiClient and stores the returned user in UserPrefs before reporting success, so a callback that
 * reads UserPrefs sees the fresh values.
 */
package com.dormerio.d;

import android.content.Context;
import android.content.Intent;

import com.base.device.ApiClient;
import com.base.request.subscriber.GsonSubscriber;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UserPrefs;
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
            // The failure callback runs right after the login screen is started, so checkLogin
            // does not come back to the caller's action after a login.
            context.startActivity(new Intent(context, LoginActivity.class));
            callback.onLoginFailure();
        }
    }

    //================================= 集分宝：刷新用户信息 =================================

    /**
     * 刷新用户信息：同新版经 user/info 取当前用户并保存（UserPrefs），成功后回调 onLoginSuccess，
     * 服务器未成功或网络失败时回调 onLoginFailure
     */
    public void refreshUserInfo(Context context, final LoginCallback callback) {
        ApiClient.getInstance().request(ApiRequests.userInfo()).subscribe(new GsonSubscriber<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (userBean != null && userBean.isSuccess()) {
                    UserInfo userInfo = userBean.getData().getInfo();
                    // A successful answer without an info object still reports success, but the
                    // stored user stays as it was.
                    if (userInfo != null) {
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }
                    callback.onLoginSuccess();
                } else {
                    callback.onLoginFailure();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure ends in the same onLoginFailure as a refusal from the
                // server.
                callback.onLoginFailure();
            }
        });
    }
}
