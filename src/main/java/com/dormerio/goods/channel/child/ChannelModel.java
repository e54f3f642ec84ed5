package com.dormerio.goods.channel.child;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * Fetches one page of channel goods using the presenter's current state.
 */
public class ChannelModel extends ExtraBaseModel<IChannelContract.Presenter> implements IChannelContract.Model {

    public ChannelModel(IChannelContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoods(OnExtraLoadedListener<GoodsBean> listener) {
        // Page, channel (the fragment's search key) and keyword are read at call time. They are
        // passed to commodityChannel as page, channel, keyword, in that order.
        int page = presenter.getPage();
        String keyword = presenter.getKeyword();
        String channel = presenter.getSearchKey();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.commodityChannel(page, channel, keyword), presenter).subscribe(listener);
    }
}
