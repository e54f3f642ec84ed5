/*
 * Loads exchange data for the view: createModel supplies an ExchangeModel tied to this presenter,
 * and loadExchange asks that model for the exchange status. It then unwraps the data from the
 * ExchangeBean and passes it to the view's showExchangeData.
 */
package com.dormerio.user.exchange;

import com.dormerio.common.bean.ExchangeBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraBasePresenter;

public class ExchangePresenter extends ExtraBasePresenter implements IExchangeContract.Presenter {
    public ExchangePresenter(IExchangeContract.View iView) {
        super(iView);
    }

    @Override
    public IExchangeContract.Model createModel() {
        return new ExchangeModel(this);
    }

    @Override
    public void loadExchange() {
        ((IExchangeContract.Model) model).requestExchange(new OnExtraListLoadedListener<ExchangeBean>(this) {
            @Override
            public void onLoaded(ExchangeBean exchangeBean) {
                ((IExchangeContract.View) ExchangePresenter.this.view).showExchangeData(exchangeBean.getData());
            }
        });
    }
}
