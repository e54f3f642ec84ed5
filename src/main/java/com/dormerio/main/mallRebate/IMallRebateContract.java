/*
 * Declares the three roles of the rebate mall screen. The presenter's requestData asks the model
 * to load a MallRebateBean through a listener, and the view receives the resulting MallRebateData
 * through update.
 */
package com.dormerio.main.mallRebate;

import com.dormerio.common.bean.MallRebateBean;
import com.dormerio.common.bean.MallRebateData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

/**
 * 返现商城
 */
public interface IMallRebateContract {

    interface View extends IExtraBaseView {

        void update(MallRebateData mallRebateData);
    }

    interface Presenter extends IExtraBasePresenter {
        /**
         * 刷新数据
         */
        void requestData();
    }

    interface Model extends IExtraBaseModel {
        void loadRebate(OnExtraLoadedListener<MallRebateBean> listener);
    }
}
