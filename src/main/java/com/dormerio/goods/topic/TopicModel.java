/*
 * Requests topic goods with a topicCommodity call built from the presenter's current keyword and
 * page, and delivers the result to the listener passed in.
 */
package com.dormerio.goods.topic;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class TopicModel extends ExtraBaseModel<ITopicContract.Presenter> implements ITopicContract.Model {
    public TopicModel(ITopicContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoods(OnExtraListLoadedListener<GoodsBean> listener) {
        // Both values are taken when the call is made, so the keyword and page must already be set
        // on the presenter.
        String keyword = presenter.getKeyword();
        int page = presenter.getPage();

        ApiClient.getInstance()
                .requestWithPresenter(ApiRequests.topicCommodity(keyword, page), presenter)
                .subscribe(listener);
    }
}
