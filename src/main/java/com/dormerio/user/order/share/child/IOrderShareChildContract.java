/*
 * Declares the view, presenter and model roles for the shared-order list. View and presenter add
 * nothing to their list base types. The model adds loadList, which delivers an OrderBean page to
 * the given listener.
 */
package com.dormerio.user.order.share.child;

import com.dormerio.common.bean.OrderBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
 * OrderShareChild 契约类
 */
public interface IOrderShareChildContract {
    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }

    interface Model extends IExtraBaseModel {
        /**
         * 加载列表
         *
         * @param listener 监听器
         */
        void loadList(OnExtraListLoadedListener<OrderBean> listener);
    }
}
