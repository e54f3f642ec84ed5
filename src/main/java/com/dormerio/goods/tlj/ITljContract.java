/*
 * Declares the model, view and presenter roles for the Tlj list screen. Only the model adds a
 * method, loadGoods, which delivers a GoodsBean to a list listener.
 */
package com.dormerio.goods.tlj;

import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public class ITljContract {
    interface Model extends IExtraBaseModel {
        void loadGoods(OnExtraListLoadedListener<GoodsBean> listener);
    }

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }
}
