/*
 * Declares the model, presenter and view interfaces of the must-grab goods list. The model loads
 * one page of rob goods into a listener, and the view also accepts the RobData that fills its
 * header.
 */
package com.dormerio.goods.rob;

import com.dormerio.common.bean.RobBean;
import com.dormerio.common.bean.RobData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
 * 功能描述:必抢商品
 */
public interface IRobContract {

    interface Model extends IExtraBaseModel {

        void loadRobList(OnExtraListLoadedListener<RobBean> onRefresherListLoadedListener);
    }

    interface Presenter extends IExtraListBasePresenter {
    }

    interface View extends IExtraListBaseView {
        /**
         * Receives the whole RobData of a refresh response, not just its goods list.
         */
        void setTaskData(RobData robData);
    }
}
