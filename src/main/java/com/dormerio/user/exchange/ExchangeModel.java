/*
 * Fetches exchange status for the presenter: requestExchange builds the exchangeStatus request,
 * sends it through the shared ApiClient along with the presenter held by the base model, and
 * subscribes the caller's listener to the result.
 */
package com.dormerio.user.exchange;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.ExchangeBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class ExchangeModel extends ExtraBaseModel<IExchangeContract.Presenter> implements IExchangeContract.Model {
    public ExchangeModel(IExchangeContract.Presenter iPresenter) {
        super(iPresenter);
    }

    @Override
    public void requestExchange(OnExtraLoadedListener<ExchangeBean> onBaseLoadedListener) {
        ApiClient.getInstance().requestWithPresenter(ApiRequests.exchangeStatus(), presenter).subscribe(onBaseLoadedListener);
    }
}
