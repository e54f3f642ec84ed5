/*
 * Declares the goods share screen's model, view and presenter. The presenter loads by goods id and
 * shop type, and the model reports a GoodsShareBean through an OnExtraLoadedListener instead of
 * returning it. The view receives the result as GoodsShareData.
 */
package com.dormerio.goods.share;

import com.dormerio.common.bean.GoodsShareBean;
import com.dormerio.common.bean.GoodsShareData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

/**
 * 商品分享页面
 */

public interface IGoodsShareContract {

    interface Model extends IExtraBaseModel {

        /**
         * 商品分享数据
         * @param goodsId
         * @param onExtraLoadedListener
         */
        void loadGoodsShareData(String goodsId, String shopType, OnExtraLoadedListener<GoodsShareBean> onExtraLoadedListener);
    }

    interface View extends IExtraBaseView {

        /**
         * 显示商品分享数据
         * @param goodsShareData
         */
        void showGoodsShare(GoodsShareData goodsShareData);
    }

    interface Presenter extends IExtraBasePresenter{

        /**
         * 加载商品分享数据
         * @param goodsId
         */
        void loadGoodsShare(String goodsId, String shopType);
    }

}
