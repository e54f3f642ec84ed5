/*
 * Contract for one goods search screen. The view and presenter only extend the shared list
 * contracts, and the model adds a single loadGoods call that hands a GoodsBean result to the given
 * listener.
 */
package com.dormerio.search.pdd;

import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface ISearchPddContract {

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }

    interface Model extends IExtraBaseModel {

        void loadGoods(OnExtraListLoadedListener<GoodsBean> onExtraListLoadedListener);
    }
}
