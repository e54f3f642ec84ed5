/*
 * Groups the three roles of the forgot-password screen: the activity implements View,
 * ForgetPwdPresenter implements Presenter, and ForgetPwdModel implements Model. Calls go from View
 * to Presenter to Model, and results come back through OnLoadedListener and the two View
 * callbacks.
 */
package com.dormerio.user.login.forgetPwd;

import com.base.request.OnLoadedListener;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public interface IForgetPwdContract {
    interface View extends IExtraBaseView {
        void startCountdown();

        void onResetSuccess();
    }

    interface Presenter extends IExtraBasePresenter {
        void resetPassword(String phone, String code, String password);

        void sendCode(String phone);
    }

    interface Model extends IExtraBaseModel {
        void resetPassword(String phone, String code, String password, OnLoadedListener<UserBean> listener);

        void requestCode(String phone, OnLoadedListener<UserBean> listener);
    }
}
