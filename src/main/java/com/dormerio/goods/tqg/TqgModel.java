/*
 * Fetches one page of Tqg commodity data for the presenter that owns this model.
 */
package com.dormerio.goods.tqg;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.TqgBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class TqgModel extends ExtraBaseModel<ITqgContract.Presenter> implements ITqgContract.Model {

    public TqgModel(ITqgContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadList(OnExtraListLoadedListener<TqgBean> listener) {
        // The page number is read from the presenter at call time, so refresh and load-more differ
        // only in the page the presenter reports.
        int page = presenter.getPage();

        // The request runs through ApiClient with the presenter attached, and the caller's
        // listener is subscribed to receive the TqgBean.
        ApiClient.getInstance().requestWithPresenter(ApiRequests.tqgCommodity(page), presenter)
                .subscribe(listener);
    }
}
