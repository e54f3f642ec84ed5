/*
 * Contract for the register screen: the presenter takes the user's input and passes it to the
 * model, which reports each server reply as a UserBean through an OnLoadedListener.
 */
package com.dormerio.user.login.register;

import com.base.interfaces.IBaseModel;
import com.base.interfaces.IBasePresenter;
import com.base.interfaces.IBaseView;
import com.base.request.OnLoadedListener;
import com.dormerio.common.bean.UserBean;

public interface IRegisterContract {

    interface View extends IBaseView {

        /**
         * 开始短信验证码倒计时
         */
        void startCountdown();
    }

    interface IRegisterPresenter extends IBasePresenter {

        void register(String phone, String code, String password);

        void sendCode(String phone);
    }

    interface IRegisterModel extends IBaseModel {

        void register(String phone, String code, String password, OnLoadedListener<UserBean> listener);

        void sendCode(String phone, OnLoadedListener<UserBean> listener);
    }

}
