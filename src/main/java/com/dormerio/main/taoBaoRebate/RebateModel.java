/*
 * Fetches the rebate list from the API through the shared ApiClient, asking for whatever page the
 * owning presenter currently reports.
 */
package com.dormerio.main.taoBaoRebate;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.TaoBaoRebateBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class RebateModel extends ExtraBaseModel<ITaoBaoRebateContract.Presenter> implements ITaoBaoRebateContract.Model {
    public RebateModel(ITaoBaoRebateContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadRebateList(OnExtraLoadedListener<TaoBaoRebateBean> listener) {
        // The page number is read from the presenter at call time, so a refresh request and a
        // load-more request differ only by that number; the presenter is also handed to the
        // request.
        ApiClient.getInstance()
                .requestWithPresenter(ApiRequests.taobaoRebate(presenter.getPage()), presenter)
                .subscribe(listener);
    }
}
