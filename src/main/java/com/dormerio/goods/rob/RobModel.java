/*
 * Requests one page of rob goods. The page number comes from the presenter and the request from
 * ApiRequests.robCommodity. The ApiClient call, tied to the presenter, delivers its result to the
 * caller's listener.
 */
package com.dormerio.goods.rob;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.RobBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class RobModel extends ExtraBaseModel<IRobContract.Presenter> implements IRobContract.Model {
    public RobModel(IRobContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadRobList(OnExtraListLoadedListener<RobBean> callBackLoadingListener) {
        int page = presenter.getPage();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.robCommodity(page), presenter).subscribe(callBackLoadingListener);
    }
}
