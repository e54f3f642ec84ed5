/*
 * Loads the share content for one goods item and passes the response to a listener that the
 * presenter supplies.
 */
package com.dormerio.goods.share;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsShareBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class GoodsShareModel extends ExtraBaseModel<IGoodsShareContract.Presenter> implements IGoodsShareContract.Model {
    public GoodsShareModel(IGoodsShareContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoodsShareData(String platform_type, String id, OnExtraLoadedListener<GoodsShareBean> listener) {
        // The request is built from platform_type and id and sent along with the presenter. The
        // subscribed listener then receives the GoodsShareBean result.
        ApiClient.getInstance()
                .requestWithPresenter(ApiRequests.shareMaking(platform_type, id), presenter)
                .subscribe(listener);
    }
}
