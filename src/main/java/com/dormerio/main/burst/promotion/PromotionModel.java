package com.dormerio.main.burst.promotion;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.BurstBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class PromotionModel extends ExtraBaseModel<IPromotionContract.Presenter> implements IPromotionContract.Model {

    public PromotionModel(IPromotionContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void fetchList(OnExtraListLoadedListener<BurstBean> listLoadedListener) {
        int nextPage = presenter.getPage();
        // Both the page number and the burst type (the tab position the fragment stores with
        // setState) come from the presenter. The request is also handed the presenter, unlike the
        // good-thing list.
        int type = presenter.getState();

        ApiClient.getInstance().requestWithPresenter(ApiRequests.burstList(nextPage, type), presenter)
                .subscribe(listLoadedListener);
    }
}
