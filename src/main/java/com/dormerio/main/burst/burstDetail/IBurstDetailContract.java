/*
 * Groups the presenter, view and model roles of the burst detail screen, each extending a shared
 * list-screen base interface.
 */
package com.dormerio.main.burst.burstDetail;

import com.base.bean.SimpleBean;
import com.dormerio.common.bean.BurstDetailBean;
import com.dormerio.common.bean.BurstDetailData;
import com.dormerio.common.bean.BurstDetailInfo;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

public interface IBurstDetailContract {
    interface Presenter extends IExtraListBasePresenter {

        void loadDetail(String id);
    }

    interface View extends IExtraListBaseView {
        void showData(BurstDetailData burstDetailData);

        void showInfo(BurstDetailInfo burstDetailInfo);
    }

    interface Model extends IExtraBaseModel {
        /**
         * Takes only a listener. The BurstDetailModel implementation reads the page and burst id
         * from its presenter.
         */
        void loadBurstList(OnExtraListLoadedListener<BurstDetailBean> onLoadedListener);

        /**
         * Sends line_id for the current burst and reports through a single-result listener, not a
         * list listener.
         */
        void submitBurstAction(String line_id, OnExtraLoadedListener<SimpleBean> onLoadedListener);
    }
}
