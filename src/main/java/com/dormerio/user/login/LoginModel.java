/*
 * Sends the login screen's two login requests to the server. Each method builds a request through
 * ApiRequests and runs it on the shared ApiClient, with a loading tip tied to the presenter given
 * to the constructor. The parsed UserBean goes straight to the caller's OnLoadedListener.
 */
package com.dormerio.user.login;

import com.base.device.ApiClient;
import com.base.enumerate.APIReqTipEnum;
import com.base.model.BaseModel;
import com.base.request.OnLoadedListener;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.UserBean;

public class LoginModel extends BaseModel<ILoginContract.Presenter> implements ILoginContract.Model {
    public LoginModel(ILoginContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loginByPassword(String userName, String password, OnLoadedListener<UserBean> onLoadedListener) {
        // The caller's listener is subscribed directly, so all success and failure handling lives
        // in that listener, not here.
        ApiClient.getInstance().requestWithTip(
                ApiRequests.login(userName, password)
                , presenter, APIReqTipEnum.LOADING).subscribe(onLoadedListener);
    }

    @Override
    public void loginByThirdParty(String openId, String nick, String avatarImg, OnLoadedListener<UserBean> onLoadedListener) {
        // Arguments reach authTaobao by position, in the order openId, nick, avatarImg.
        ApiClient.getInstance().requestWithTip(
                ApiRequests.authTaobao(openId, nick, avatarImg)
                , presenter, APIReqTipEnum.LOADING).subscribe(onLoadedListener);
    }
}
