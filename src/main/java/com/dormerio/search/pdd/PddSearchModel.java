/*
 * Turns the presenter's page and keyword, plus the shared helper's price range, shop type and
 * sort, into one search request sent through the ApiClient singleton. The presenter is passed
 * along to requestWithPresenter, and the caller's listener subscribes to the result.
 */
package com.dormerio.search.pdd;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.helper.SearchKeywordHelper;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class PddSearchModel extends ExtraBaseModel<ISearchPddContract.Presenter> implements ISearchPddContract.Model {

    public PddSearchModel(ISearchPddContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoods(OnExtraListLoadedListener<GoodsBean> onExtraListLoadedListener) {
        // Page and keyword come from the presenter. Category, endPrice, sort type and sort come from
        // the shared SearchKeywordHelper instance, so filters set elsewhere apply here too.
        int page = presenter.getPage();
        String keyword = presenter.getKeyword();
        String startPrice = SearchKeywordHelper.getInstance().getStartPrice();
        String endPrice = SearchKeywordHelper.getInstance().getEndPrice();
        String shopType = SearchKeywordHelper.getInstance().getShopType();
        String sort = SearchKeywordHelper.getInstance().getSort();
        SearchKeywordHelper.getInstance().getCoupon();

        // The request arguments are page, keyword, sort, start price, end price and shop type, in
        // that order, which differs from the order the values are read in above.
        ApiClient.getInstance().requestWithPresenter(ApiRequests.searchPdd(page, keyword, sort, startPrice, endPrice, shopType), presenter).subscribe(onExtraListLoadedListener);
    }


}
