// Stand-in for the old Alibaba (Taobao) SDK login service (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.sdk.android.login;

import android.app.Activity;

import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;

public interface LoginService {
    Session getSession();

    void logout(Activity activity, LogoutCallback callback);
}
