package com.dormerio.main.burst.goodThing;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.BurstBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class GoodThingPresenter extends ExtraListBasePresenter implements IGoodThingContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return newModel();
    }

    public GoodThingPresenter(IGoodThingContract.View view) {
        super(view);
    }

    public IGoodThingContract.Model newModel() {
        return new GoodThingModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        // An empty response shows the list's empty state rather than a toast.
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void refresh() {
        ((IGoodThingContract.Model) model).fetchList(new OnExtraListLoadedListener<BurstBean>(this) {
            @Override
            public void onLoaded(BurstBean simpleBean) {
                // Refresh adds rows through appendList.
                GoodThingPresenter.this.appendList(simpleBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IGoodThingContract.Model) model).fetchList(new OnExtraListLoadedListener<BurstBean>(this) {
            @Override
            public void onLoaded(BurstBean simpleBean) {
                // loadMore adds rows straight into getList2() and does not go through appendList.
                GoodThingPresenter.this.getList2().addAll(simpleBean.getData().getList());
            }
        });
    }
}
