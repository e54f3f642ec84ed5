package com.dormerio.user.order.taobao.child;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.OrderBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class OrderChildModel extends ExtraBaseModel<IOrderChildContract.Presenter> implements IOrderChildContract.Model {
    public OrderChildModel(IOrderChildContract.Presenter presenter) {
        super(presenter);
    }

    /**
     * Request parameters are read from the presenter at call time. Page gives the page, search
     * key gives the sort, and state gives the order type.
     */
    @Override
    public void loadOrders(OnExtraListLoadedListener<OrderBean> onExtraListLoadedListener) {
        int page = presenter.getPage();
        String sort = presenter.getSearchKey();
        int type = presenter.getState();

        ApiClient.getInstance().requestWithPresenter(ApiRequests.orderRebate(page, sort,type),presenter).subscribe(onExtraListLoadedListener);
    }
}
