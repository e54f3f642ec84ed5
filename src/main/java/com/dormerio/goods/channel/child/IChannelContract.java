/*
 * Declares the channel list's view, model and presenter. Only Model declares loadGoods, so the
 * presenter reaches it through its own refresh and loadMore.
 */
package com.dormerio.goods.channel.child;

import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

public interface IChannelContract {

    interface View extends IExtraListBaseView {
    }


    interface Model extends IExtraBaseModel {
        void loadGoods(OnExtraLoadedListener<GoodsBean> listener);
    }

    interface Presenter extends IExtraListBasePresenter {

    }
}
