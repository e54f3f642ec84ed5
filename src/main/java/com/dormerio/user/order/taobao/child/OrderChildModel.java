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
     * Request parameters are read from the presenter at call time. Page gives the position, search
     * key gives the sort, and total count is sent as the page size.
     */
    @Override
    public void loadOrders(OnExtraListLoadedListener<OrderBean> onExtraListLoadedListener) {
        int position = presenter.getPage();
        String sort = presenter.getSearchKey();
        int pageSize = presenter.getTotalCount();

        ApiClient.getInstance().requestWithPresenter(ApiRequests.orderRebate(position, sort,pageSize),presenter).subscribe(onExtraListLoadedListener);
    }
}
