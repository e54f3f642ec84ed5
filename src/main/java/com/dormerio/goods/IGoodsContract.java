/*
 * Groups the view, model and presenter interfaces of the goods list. Model and Presenter both
 * declare loadGoods, so the presenter can forward a listener to its model for one page of goods.
 */
package com.dormerio.goods;

import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

public interface IGoodsContract {

    interface View extends IExtraListBaseView {
    }

    interface Model extends IExtraBaseModel {

        void loadGoods(OnExtraLoadedListener<GoodsBean> listener);

    }

    interface Presenter extends IExtraListBasePresenter {

        void loadGoods(OnExtraLoadedListener<GoodsBean> listener);

    }
}
