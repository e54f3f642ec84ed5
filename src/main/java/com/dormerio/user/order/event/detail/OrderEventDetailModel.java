/*
 * Fetches one page of event details through the jifenbaoEvent request and passes the result to the
 * caller's listener.
 */
package com.dormerio.user.order.event.detail;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.OrderEventDetailBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * @FileName: com.dormerio.user.order.event.detail.OrderEventDetailModel.java
 */
public class OrderEventDetailModel extends ExtraBaseModel<IOrderEventDetailContract.Presenter> implements IOrderEventDetailContract.Model {
    public OrderEventDetailModel(IOrderEventDetailContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadDetailList(OnExtraListLoadedListener<OrderEventDetailBean> onExtraLoadedListener) {
        // The page number is read from the presenter at call time. Refresh and load more send the
        // same request and differ only in what getPage returns at that moment.
        int page = presenter.getPage();
        // The presenter is passed along with the request, as well as the listener that receives
        // the bean.
        ApiClient.getInstance().requestWithPresenter(ApiRequests.jifenbaoEvent(page),presenter).subscribe(onExtraLoadedListener);
    }
}
