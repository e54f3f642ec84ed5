/*
 * Drives one exchange record tab. refresh and loadMore both ask the model for a page, then either
 * replace the list or extend it with the returned data. The page number and the state come from
 * the base presenter, where the fragment stores its tab index through setState, and the model
 * reads both each time it builds a request. configReqTip and configRespOper choose the base
 * class's loading and empty behaviours for these requests.
 */
package com.dormerio.user.exchange.record.child;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.ExchangeRecordBean;
import com.dormerio.common.bean.ExchangeRecordData;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class ExchangeRecordChildPresenter extends ExtraListBasePresenter implements IExchangeRecordChildContract.Presenter {

    public ExchangeRecordChildPresenter(IExchangeRecordChildContract.View view) {
        super(view);
    }


    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public IBaseModel createModel() {
        return createChildModel();
    }

    public IExchangeRecordChildContract.Model createChildModel() {
        return new ExchangeRecordChildModel(this);
    }

    @Override
    public void refresh() {
        ((IExchangeRecordChildContract.Model) model).loadRecords(new OnExtraListLoadedListener<ExchangeRecordBean>(this) {
            @Override
            public void onLoaded(ExchangeRecordBean t) {
                ExchangeRecordData recordData = t.getData();
                setList(recordData.getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IExchangeRecordChildContract.Model) model).loadRecords(new OnExtraListLoadedListener<ExchangeRecordBean>(this) {
            @Override
            public void onLoaded(ExchangeRecordBean t) {
                ExchangeRecordData recordData = t.getData();
                // Appends rather than replaces, so earlier pages stay in the list.
                appendList(recordData.getList());
            }
        });
    }
}
