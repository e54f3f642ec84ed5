/*
 * Fetches one page of exchange records for the presenter. It reads the page and the type from the
 * presenter, sends the request through ApiClient together with that presenter, and subscribes the
 * given listener to the result.
 */
package com.dormerio.user.exchange.record.child;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.ExchangeRecordBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class ExchangeRecordChildModel extends ExtraBaseModel<IExchangeRecordChildContract.Presenter> implements IExchangeRecordChildContract.Model {

    public ExchangeRecordChildModel(IExchangeRecordChildContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadRecords(OnExtraListLoadedListener<ExchangeRecordBean> onLoadedListener) {
        // Read when the call is made, so each request carries the presenter's current page and
        // type.
        int page = presenter.getPage();
        int type = presenter.getState();

        ApiClient.getInstance().requestWithPresenter(ApiRequests.exchangeRecord(page, type), presenter).subscribe(onLoadedListener);
    }
}
