/*
 * Declares the model, view and presenter roles for the liked-products list screen. The presenter
 * drives the model's paged load, and results come back through a list-loaded listener.
 */
package com.dormerio.user.like.goods;

import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
 * 喜欢宝贝契约
 */
public interface ILikeGoodsContract {

    interface Model extends IExtraBaseModel {

        /**
         * Loads one page of liked products and delivers the response to the given listener.
         */
        void loadGoodsList(OnExtraListLoadedListener<GoodsBean> l);
    }

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }
}
