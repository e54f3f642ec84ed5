/*
 * Declares the view, presenter and model roles for one exchange record tab. Only the model adds a
 * method, loadRecords, which delivers a page of records to the given listener.
 */
package com.dormerio.user.exchange.record.child;

import com.dormerio.common.bean.ExchangeRecordBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface IExchangeRecordChildContract {

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {
    }

    interface Model extends IExtraBaseModel {
        void loadRecords(OnExtraListLoadedListener<ExchangeRecordBean> onLoadedListener);
    }
}
