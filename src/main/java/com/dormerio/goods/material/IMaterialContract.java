/*
 * Groups the model, presenter and view interfaces for the material goods list. Only the model adds
 * a method, which loads one page of goods and reports it to a listener.
 */
package com.dormerio.goods.material;

import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
 * 类描述:素材
 */
public class IMaterialContract {

    interface Model extends IExtraBaseModel {

        void loadGoodsList(OnExtraListLoadedListener<GoodsBean> onRefresherListLoadedListener);
    }

    interface Presenter extends IExtraListBasePresenter {
    }

    interface View extends IExtraListBaseView {
    }
}
