/*
 * Declares the view, presenter and model roles for the index page's recommended-goods tab. The
 * model's loadIndex takes only a listener, so page and keyword must already be set on the
 * presenter when it runs. The view receives header data separately from the list rows.
 */
package com.dormerio.main.index.selected;

import com.dormerio.common.bean.IndexBean;
import com.dormerio.common.bean.IndexData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

/**
 * 首页业务契约接口
 */
public interface IndexSelectedContract {

    interface View extends IExtraListBaseView {
        /**
         * 更新商品头部
         */
        void updateHead(IndexData data);
    }

    interface Presenter extends IExtraListBasePresenter {

    }


    interface Model extends IExtraBaseModel {
        /**
         * 读取首页数据
         */
        void loadIndex(OnExtraLoadedListener<IndexBean> listener);


    }
}
