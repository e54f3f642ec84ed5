package com.dormerio.main.burst.goodThing;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.BurstBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class GoodThingModel extends ExtraBaseModel<IGoodThingContract.Presenter> implements IGoodThingContract.Model {

    public GoodThingModel(IGoodThingContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void fetchList(OnExtraListLoadedListener<BurstBean> listLoadedListener) {
        // The page number comes from the presenter. Unlike the promotion list, no burst type is
        // sent and the request is not tied to the presenter.
        int nextPage = presenter.getPage();

        ApiClient.getInstance().request(ApiRequests.burstHotList(nextPage))
                .subscribe(listLoadedListener);
    }
}
