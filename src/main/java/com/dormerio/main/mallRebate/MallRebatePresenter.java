/*
 * Bridges the rebate mall view and MallRebateModel. requestData asks the model to load, then marks
 * the first category selected and passes the data to the view's update, or shows the network error
 * view on failure.
 */
package com.dormerio.main.mallRebate;

import com.base.bean.BaseBean;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.MallRebateBean;
import com.dormerio.common.bean.MallRebateInfo;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraBasePresenter;

public class MallRebatePresenter extends ExtraBasePresenter implements IMallRebateContract.Presenter {
    public MallRebatePresenter(IMallRebateContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        return buildModel();
    }

    /**
     * createModel delegates here, and the model is given this presenter.
     */
    public IMallRebateContract.Model buildModel() {
        return new MallRebateModel(this);
    }

    @Override
    public void requestData() {
        ((IMallRebateContract.Model) model).loadRebate(new OnExtraListLoadedListener<MallRebateBean>(this) {
            @Override
            public void onLoaded(MallRebateBean data) {
                onDataLoaded(data);
            }

            public void onDataLoaded(MallRebateBean data) {
                // the first category starts out selected
                if (!data.getData().getList().isEmpty()) {
                    MallRebateInfo firstInfo = data.getData().getList().get(0);
                    firstInfo.setStatus(1);
                }
                ((IMallRebateContract.View) MallRebatePresenter.this.view).update(data.getData());
            }

            @Override
            public void onFailed() {
                ((IMallRebateContract.View) MallRebatePresenter.this.view).showNetworkBad();
            }
        });
    }
}
