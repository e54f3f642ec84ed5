package com.dormerio.main.burst.burstDetail;

import com.base.bean.SimpleBean;
import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.BurstDetailBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * Requests burst detail data through ApiClient and hands results to the given listeners.
 */
public class BurstDetailModel extends ExtraBaseModel<IBurstDetailContract.Presenter> implements IBurstDetailContract.Model {

    public BurstDetailModel(IBurstDetailContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadBurstList(OnExtraListLoadedListener<BurstDetailBean> onLoadedListener) {
        // Page and burst id are read from the presenter at call time. The presenter must move its
        // page before asking for the next one.
        int page = presenter.getPage();
        int burstId = presenter.getItemId();
        ApiClient.getInstance().request(ApiRequests.burstDetail(page, burstId)).subscribe(onLoadedListener);
    }

    @Override
    public void submitBurstAction(String line_id, OnExtraLoadedListener<SimpleBean> onLoadedListener) {
        // The action request carries the presenter's burst id and line_id but no page number.
        int burstId = presenter.getItemId();

        ApiClient.getInstance().request(ApiRequests.burstComment(burstId, line_id)).subscribe(onLoadedListener);
    }
}
