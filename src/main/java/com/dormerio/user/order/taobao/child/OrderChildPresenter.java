/*
 * Loads order pages through OrderChildModel and puts them into the list base class. refresh
 * replaces the shown list with the returned page, and loadMore appends it. The model reads page,
 * search key and state back from this presenter each time it builds a request, so those must be
 * set before a load.
 */
package com.dormerio.user.order.taobao.child;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.dormerio.common.bean.OrderBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class OrderChildPresenter extends ExtraListBasePresenter implements IOrderChildContract.Presenter {
    public OrderChildPresenter(IOrderChildContract.View mView) {
        super(mView);
    }

    @Override
    public IBaseModel createModel() {
        return createOrderChildModel();
    }

    /**
     * createModel delegates here, and the model keeps this presenter to read request parameters
     * from.
     */
    public IOrderChildContract.Model createOrderChildModel() {
        return new OrderChildModel(this);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    public void refresh() {
        ((IOrderChildContract.Model) model).loadOrders(new OnExtraListLoadedListener<OrderBean>(this) {
            @Override
            public void onLoaded(OrderBean baseBean) {
                handleOrders(baseBean);
            }

            public void handleOrders(OrderBean goodsBean) {
                // Logs the whole response as JSON on every load.
                LogUtil.info(tag, "goodsBean:" + JsonUtil.toJson(goodsBean));

                // Assumes the response has data. Its list replaces whatever the adapter showed
                // before.
                OrderChildPresenter.this.setList(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IOrderChildContract.Model) model).loadOrders(new OnExtraListLoadedListener<OrderBean>(this) {
            @Override
            public void onLoaded(OrderBean baseBean) {
                handleOrders(baseBean);
            }

            // Same handling as refresh, except for how the list is applied.
            public void handleOrders(OrderBean goodsBean) {
                LogUtil.info(tag, "goodsBean:" + JsonUtil.toJson(goodsBean));

                // loadMore adds the returned list after the current data.
                OrderChildPresenter.this.appendList(goodsBean.getData().getList());
            }
        });
    }
}
