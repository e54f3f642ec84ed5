/*
 * Drives the event detail list. Refresh and loadMore both ask the model for a page and differ only
 * in how the returned rows are used: refresh replaces the list with setList, and loadMore appends
 * with appendList. Each anonymous listener is constructed with this presenter.
 */
package com.dormerio.user.order.event.detail;

import com.base.bean.BaseBean;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.OrderEventDetailBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

/**
 * @FileName: com.dormerio.user.order.event.detail.OrderEventDetailPresenter.java
 */
public class OrderEventDetailPresenter extends ExtraListBasePresenter implements IOrderEventDetailContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return newModel();
    }

    public OrderEventDetailPresenter(IOrderEventDetailContract.View view) {
        super(view);
    }

    public IOrderEventDetailContract.Model newModel() {
        // The model keeps this presenter so it can read the current page when it builds the
        // request.
        return new OrderEventDetailModel(this);
    }

    @Override
    public void refresh() {
        ( (IOrderEventDetailContract.Model) model).loadDetailList(new OnExtraListLoadedListener<OrderEventDetailBean>(this){
            @Override
            public void onLoaded(OrderEventDetailBean bean) {
                applyRefresh(bean);
            }

            public void applyRefresh(OrderEventDetailBean bean) {
                // Rows are read from bean.getData().getList(), so the response must carry a data
                // object.
                setList(bean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IOrderEventDetailContract.Model)model).loadDetailList(new OnExtraListLoadedListener<OrderEventDetailBean>(this){
            @Override
            public void onLoaded(OrderEventDetailBean bean) {
                applyLoadMore(bean);
            }

            public void applyLoadMore(OrderEventDetailBean bean) {
                // Adds the new rows after the existing ones instead of replacing them.
                appendList(bean.getData().getList());
            }
        });

    }
}
