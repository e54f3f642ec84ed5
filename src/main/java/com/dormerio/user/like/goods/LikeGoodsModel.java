/*
 * Fetches one page of the user's liked products. It reads the page number from the presenter,
 * builds the request with ApiRequests.likeList and subscribes the caller's listener to the result.
 */
package com.dormerio.user.like.goods;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * 喜欢宝贝Model
 */
public class LikeGoodsModel extends ExtraBaseModel<ILikeGoodsContract.Presenter> implements ILikeGoodsContract.Model {

    public LikeGoodsModel(ILikeGoodsContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoodsList(OnExtraListLoadedListener<GoodsBean> l) {
        // The page is read at call time, so the presenter must already hold the page for this
        // refresh or load-more.
        int page = presenter.getPage();

        ApiClient.getInstance().requestWithPresenter(ApiRequests.likeList(page),presenter)
                .subscribe(l);
    }
}
