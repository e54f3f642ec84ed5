/*
 * Groups the three bind-phone roles. The view exposes startCountdown and the presenter takes the
 * raw form values. The model performs the matching requests and reports each UserBean result to a
 * listener.
 */
package com.dormerio.user.login.bindPhone;

import com.base.request.OnLoadedListener;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public interface IBindPhoneContract {
    interface Model extends IExtraBaseModel {
        void requestCode(String text, OnLoadedListener<UserBean> onLoadedListener);

        void bindPhone(String mobile,String code, String password, OnLoadedListener<UserBean> onLoadedListener);
    }

    interface View extends IExtraBaseView {
        void startCountdown();
    }

    interface Presenter extends IExtraBasePresenter {
        void requestCode(String mobile);

        void bindPhone(String mobile,String code, String password);
    }
}
