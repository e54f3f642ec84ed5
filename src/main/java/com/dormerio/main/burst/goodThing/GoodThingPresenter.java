/*
 * Presents the good-thing list: it creates a GoodThingModel and asks it for pages through
 * fetchList. Requests show a loading tip, and failures are handled in EMPTY mode. Refresh hands
 * each response's rows to setList, while loadMore appends them to the list returned by getList.
 */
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
        // newModel returns a GoodThingModel holding this presenter, which the model reads for the
        // page number of each request.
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
        // EMPTY mode, shared with the promotion presenter, lets failures fall back to the empty
        // state, unlike the detail presenter's toast.
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void refresh() {
        ((IGoodThingContract.Model) model).fetchList(new OnExtraListLoadedListener<BurstBean>(this) {
            @Override
            public void onLoaded(BurstBean simpleBean) {
                // Refresh sets the rows through setList.
                GoodThingPresenter.this.setList(simpleBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IGoodThingContract.Model) model).fetchList(new OnExtraListLoadedListener<BurstBean>(this) {
            @Override
            public void onLoaded(BurstBean simpleBean) {
                // loadMore adds rows straight into getList() and does not go through setList.
                GoodThingPresenter.this.getList().addAll(simpleBean.getData().getList());
            }
        });
    }
}
