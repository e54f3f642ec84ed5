/*
 * Contract tying a login page (View) to its presenter and model. The view can be asked to open
 * phone binding, and the presenter keeps a login type and accepts password or third-party
 * credentials. The model performs the same two logins, handing the resulting UserBean to an
 * OnLoadedListener.
 */
package com.dormerio.user.login;

import com.base.request.OnLoadedListener;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public interface ILoginContract {

    interface View extends IExtraBaseView {
        void openBindPhone();
    }

    interface Presenter extends IExtraBasePresenter {
        void setLoginType(int loginType);

        int getLoginType();

        void loginByPassword(String username, String password);

        void loginByThirdParty(String openId, String nick, String avatarImg);
    }

    interface Model extends IExtraBaseModel {
        void loginByPassword(String username, String password, OnLoadedListener<UserBean> onLoadedListener);

        /**
         * @param openId      第三方用户id
         * @param nick        第三方用户昵称
         * @param avatarImg   第三方用户头像
         */
        void loginByThirdParty(String openId, String nick, String avatarImg, OnLoadedListener<UserBean> onLoadedListener);
    }
}
