/*
 * Groups the view, presenter and model interfaces of the exchange screen: the presenter's
 * loadExchange drives the model's requestExchange, whose ExchangeBean reaches the listener, and
 * the view shows the ExchangeData through showExchangeData.
 */
package com.dormerio.user.exchange;

import com.dormerio.common.bean.ExchangeBean;
import com.dormerio.common.bean.ExchangeData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

public interface IExchangeContract {

    interface View extends IExtraBaseView {

        void showExchangeData(ExchangeData exchangeInfo);

    }

    interface Presenter extends IExtraBasePresenter {

        void loadExchange();

    }

    interface Model extends IExtraBaseModel {

        void requestExchange(OnExtraLoadedListener<ExchangeBean> onBaseLoadedListener);

    }
}
