/*
 * Contract binding the good-thing view, presenter and model. View and Presenter add nothing to
 * their base interfaces; only Model adds fetchList, which reports a page of BurstBean results to
 * the listener it is given.
 */
package com.dormerio.main.burst.goodThing;

import com.dormerio.common.bean.BurstBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface IGoodThingContract {

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }

    interface Model extends IExtraBaseModel {

        /**
         * 获取好物数据
         * */
        void fetchList(OnExtraListLoadedListener<BurstBean> listLoadedListener);
    }

}
