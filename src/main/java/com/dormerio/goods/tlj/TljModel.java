/*
 * Builds a topicCommodity request from the presenter's current keyword and page, and subscribes
 * the given listener to its result.
 */
package com.dormerio.goods.tlj;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class TljModel extends ExtraBaseModel<ITljContract.Presenter> implements ITljContract.Model {
    public TljModel(ITljContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoods(OnExtraListLoadedListener<GoodsBean> listener) {
        // Both values are read at call time, so the presenter must hold the right keyword and page
        // before goods are requested.
        String keyword = presenter.getKeyword();
        int page = presenter.getPage();

        ApiClient.getInstance()
                .requestWithPresenter(ApiRequests.topicCommodity(keyword, page), presenter)
                .subscribe(listener);
    }
}
