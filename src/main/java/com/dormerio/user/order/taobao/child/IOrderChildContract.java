/*
 * Groups the view, model and presenter interfaces for one order-list page. Only the model adds a
 * method: loadOrders, which hands an OrderBean to the given listener.
 */
package com.dormerio.user.order.taobao.child;

import com.dormerio.common.bean.OrderBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface IOrderChildContract {
    interface View extends IExtraListBaseView {

    }

    interface Model extends IExtraBaseModel {
        void loadOrders(OnExtraListLoadedListener<OrderBean> onExtraListLoadedListener);
    }

    interface Presenter extends IExtraListBasePresenter {

    }
}
