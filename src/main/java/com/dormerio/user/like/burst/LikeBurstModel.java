/*
 * Fetches one page of the user's liked bursts. It reads the page number from the presenter, builds
 * the request with ApiRequests.burstLikeList and subscribes the caller's listener to the result.
 */
package com.dormerio.user.like.burst;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.BurstBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * 喜欢爆料Model
 */
public class LikeBurstModel extends ExtraBaseModel<ILikeBurstContract.Presenter> implements ILikeBurstContract.Model {

    public LikeBurstModel(ILikeBurstContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadBurstList(OnExtraListLoadedListener<BurstBean> l) {
        // The page is read at call time, so the presenter must already hold the page for this
        // refresh or load-more.
        int page = presenter.getPage();

        ApiClient.getInstance().requestWithPresenter(ApiRequests.burstLikeList(page),presenter)
                .subscribe(l);
    }
}
