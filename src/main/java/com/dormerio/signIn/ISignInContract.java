/*
 * Declares the three roles of the sign-in screen: the View shows sign-in status and the result of
 * a sign-in, the Presenter starts a sign-in, and the Model loads status and performs actions.
 */
package com.dormerio.signIn;

import com.dormerio.common.bean.SignInActionBean;
import com.dormerio.common.bean.SignInStatusBean;
import com.dormerio.common.bean.SignInStatusData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

/**
 * 签到契约类
 */

public interface ISignInContract {

    interface View extends IExtraListBaseView{

        /**
         * 显示状态
         * @param statusBean
         */
        void showStatus(SignInStatusData statusBean);

        /**
         * 签到结果
         * @param actionBean
         */
        void showSignInResult(SignInActionBean actionBean);
    }

    interface Presenter extends IExtraListBasePresenter{

        /**
         * 签到
         */
        void signIn();
    }

    /**
     * Model methods return nothing and report through the listeners they are given: loadStatus
     * uses a list-style listener, and doAction takes an action type string and reports a single
     * SignInActionBean.
     */
    interface Model extends IExtraBaseModel{

        /**
         * 加载状态
         * @param loadedListener
         */
        void loadStatus(OnExtraListLoadedListener<SignInStatusBean> loadedListener);

        /**
         * 操作
         * @param type
         * @param loadedListener
         */
        void doAction(String type,OnExtraLoadedListener<SignInActionBean> loadedListener);
    }
}
