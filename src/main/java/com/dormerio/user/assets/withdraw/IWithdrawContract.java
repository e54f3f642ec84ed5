/*
 * Declares the three roles of the withdrawal screen. The presenter's loadWithdraw asks the model's
 * fetchWithdraw for a WithdrawBean through a listener. The view's showWithdraw then receives the
 * WithdrawData that results.
 */
package com.dormerio.user.assets.withdraw;

import com.dormerio.common.bean.WithdrawBean;
import com.dormerio.common.bean.WithdrawData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

public interface IWithdrawContract {

    interface View extends IExtraBaseView {
        /**
         * 显示提现信息
         */
        void showWithdraw(WithdrawData withdrawData);
    }

    interface Presenter extends IExtraBasePresenter {

        /**
         * 加载提现
         */
        void loadWithdraw();
    }

    interface Model extends IExtraBaseModel {

        /**
         * 获取提现数据
         */
        void fetchWithdraw(OnExtraLoadedListener<WithdrawBean> listener);
    }
}
