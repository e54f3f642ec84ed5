/*
 * Loads shared orders through its model and feeds each page into the base list presenter. refresh
 * and loadMore send the same request, built from the presenter's current state, sort type and
 * page. They differ only in where the returned list goes. The model comes from createModel, which
 * delegates to buildModel, and the model keeps this presenter to read its settings.
 */
package com.dormerio.user.order.share.child;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.dormerio.common.bean.OrderBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class OrderShareChildPresenter extends ExtraListBasePresenter implements IOrderShareChildContract.Presenter {
    public OrderShareChildPresenter(IOrderShareChildContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        return buildModel();
    }

    public IOrderShareChildContract.Model buildModel() {
        return new OrderShareChildModel(this);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        // The base class receives EMPTY as its response setting and LOADING, below, as its request
        // tip setting.
        return APIRespOperEnum.EMPTY;
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    public void refresh() {
        ((IOrderShareChildContract.Model) model).loadList(new OnExtraListLoadedListener<OrderBean>(this) {
            @Override
            public void onLoaded(OrderBean bean) {
                handleMore(bean);
            }

            public void handleMore(OrderBean goodsBean) {
                // The whole response is logged as JSON before use. The response must carry data
                // with a list, because both are read without checks.
                LogUtil.info(tag, "goodsBean:" + JsonUtil.toJson(goodsBean));
                // refresh hands the page to setList.
                setList(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IOrderShareChildContract.Model) model).loadList(new OnExtraListLoadedListener<OrderBean>(this) {
            @Override
            public void onLoaded(OrderBean bean) {
                handleMore(bean);
            }

            public void handleMore(OrderBean goodsBean) {
                // Logged the same way as on refresh, and the response must likewise carry data
                // with a list.
                LogUtil.info(tag, "goodsBean:" + JsonUtil.toJson(goodsBean));
                // loadMore hands the page to appendList.
                appendList(goodsBean.getData().getList());
            }
        });
    }
}
