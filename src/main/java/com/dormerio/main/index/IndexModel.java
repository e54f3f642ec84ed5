/*
 * Fetches one page of the commodity index for a keyword and hands the result to the caller's
 * listener. The caller passes page and keyword in explicitly, unlike the selected-tab model, which
 * reads them from its presenter.
 */
package com.dormerio.main.index;

import com.base.device.ApiClient;
import com.base.model.BaseModel;
import com.base.request.OnLoadedListener;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.IndexBean;

public class IndexModel extends BaseModel<IIndexContract.Presenter> implements IIndexContract.Model {

    public IndexModel(IIndexContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadIndex(int page, String keyword, OnLoadedListener<IndexBean> listener) {
        ApiClient.getInstance().requestWithPresenter(ApiRequests.commodityIndex(page, keyword), presenter)
               .subscribe(listener);
    }
}
