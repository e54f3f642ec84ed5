/*
 * Declares the model, view and presenter roles for the topic list screen. The model alone adds a
 * method, loadGoods, which hands a GoodsBean to a list listener.
 */
package com.dormerio.goods.topic;

import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public class ITopicContract {
    interface Model extends IExtraBaseModel {
        void loadGoods(OnExtraListLoadedListener<GoodsBean> listener);
    }

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }
}
