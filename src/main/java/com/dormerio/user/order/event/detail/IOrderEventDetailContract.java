/*
 * Ties the event detail screen's view, presenter and model together as list-based MVP roles. Only
 * the model adds a method, loadDetailList, which hands one page of OrderEventDetailBean results to
 * a listener.
 */
package com.dormerio.user.order.event.detail;

import com.dormerio.common.bean.OrderEventDetailBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
* @FileName: com.dormerio.user.order.event.detail.IOrderEventDetailContract.java
* @description:  集分宝活动明细
 */
public interface IOrderEventDetailContract {

    interface View extends IExtraListBaseView {
    }

    interface Presenter extends IExtraListBasePresenter {
    }

    interface Model extends IExtraBaseModel {
        void loadDetailList(OnExtraListLoadedListener<OrderEventDetailBean> onExtraLoadedListener);
    }
}
