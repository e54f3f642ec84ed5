/*
 * Declares the model, view and presenter roles for the liked-burst list screen. The presenter
 * drives the model's paged load, and results come back through a list-loaded listener.
 */
package com.dormerio.user.like.burst;

import com.dormerio.common.bean.BurstBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
 * 喜欢爆料契约
 */
public interface ILikeBurstContract {

    interface Model extends IExtraBaseModel {

        /**
         * Loads one page of liked bursts and delivers the response to the given listener.
         */
        void loadBurstList(OnExtraListLoadedListener<BurstBean> l);
    }

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }
}
