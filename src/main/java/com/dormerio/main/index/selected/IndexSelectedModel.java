/*
 * Requests a page of the commodity index for the selected tab. It reads the current page and
 * keyword from the presenter at call time, so the same method serves both refresh and load-more.
 */
package com.dormerio.main.index.selected;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.IndexBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class IndexSelectedModel extends ExtraBaseModel<IndexSelectedContract.Presenter> implements IndexSelectedContract.Model {

    public IndexSelectedModel(IndexSelectedContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadIndex(OnExtraLoadedListener<IndexBean> listener) {
        // The values are read when the request is built, so later changes on the presenter don't
        // affect a request already sent.
        int page = presenter.getPage();
        String keyword = presenter.getKeyword();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.commodityIndex(page, keyword), presenter)
                 .subscribe(listener);
    }
}
