/*
 * Fetches one page of shared orders. loadList reads state, sort type and page from the presenter
 * at call time, so they must be set before loading. It then subscribes the listener to a request
 * sent through the presenter-aware client.
 */
package com.dormerio.user.order.share.child;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.OrderBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class OrderShareChildModel extends ExtraBaseModel<IOrderShareChildContract.Presenter> implements IOrderShareChildContract.Model {


    public OrderShareChildModel(IOrderShareChildContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadList(OnExtraListLoadedListener<OrderBean> listener) {
        int state = presenter.getState();
        String sortType = presenter.getSortType();
        int page = presenter.getPage();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.orderShare(page, sortType, state), presenter).subscribe(listener);
    }
}
