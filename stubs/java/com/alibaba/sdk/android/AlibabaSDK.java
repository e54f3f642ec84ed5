// Stand-in for the old Alibaba (Taobao) SDK login service (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.sdk.android;

import android.app.Activity;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;

/** Only the login service exists; it never has a logged-in session. Other services are null. */
public class AlibabaSDK {
    private static final Session NO_SESSION = new Session() {
        @Override
        public Boolean isLogin() {
            return Boolean.FALSE;
        }
    };

    private static final LoginService LOGIN_SERVICE = new LoginService() {
        @Override
        public Session getSession() {
            return NO_SESSION;
        }

        @Override
        public void logout(Activity activity, LogoutCallback callback) {
            // There is no session to end, so logging out always succeeds.
            if (callback != null) {
                callback.onSuccess();
            }
        }
    };

    public static <T> T getService(Class<T> type) {
        if (type == LoginService.class) {
            return type.cast(LOGIN_SERVICE);
        }
        return null;
    }
}
