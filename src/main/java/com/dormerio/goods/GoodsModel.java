/*
 * Fetches one page of goods through the commodityIndex request and delivers it to the caller's
 * listener. The page number and keyword are read from the presenter at call time, so they must be
 * set on it before loading.
 */
package com.dormerio.goods;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class GoodsModel extends ExtraBaseModel<IGoodsContract.Presenter> implements IGoodsContract.Model {

    public GoodsModel(IGoodsContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoods(OnExtraLoadedListener<GoodsBean> listener) {
        int page = presenter.getPage();
        String keyword = presenter.getKeyword();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.commodityIndex(page, keyword), presenter).subscribe(listener);
    }
}
