/*
 * Builds one page of a filtered goods search request and sends it through the ApiClient singleton.
 * Page and keyword come from the presenter, and the coupon switch, price range, shop type and sort
 * come from the shared helper. The presenter is passed to requestWithPresenter, and the caller's
 * listener subscribes to the result.
 */
package com.dormerio.search.taobao;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.helper.SearchKeywordHelper;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class TaobaoSearchModel extends ExtraBaseModel<ISearchTaobaoContract.Presenter> implements ISearchTaobaoContract.Model {

    public TaobaoSearchModel(ISearchTaobaoContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoods(OnExtraListLoadedListener<GoodsBean> onExtraListLoadedListener) {
        int page = presenter.getPage();
        String keyword = presenter.getKeyword();
        String startPrice = SearchKeywordHelper.getInstance().getStartPrice();
        String endPrice = SearchKeywordHelper.getInstance().getEndPrice();
        String shopType = SearchKeywordHelper.getInstance().getShopType();
        String sort = SearchKeywordHelper.getInstance().getSort();
        // Only this search sends the helper's coupon switch, placed after the keyword in the
        // request arguments.
        String coupon = SearchKeywordHelper.getInstance().getCoupon();

        // The argument order is page, keyword, coupon, sort, start price, end price, shop type,
        // which differs from the order the values are read in.
        ApiClient.getInstance().requestWithPresenter(ApiRequests.searchCommodityFiltered(page, keyword, coupon, sort, startPrice, endPrice, shopType), presenter).subscribe(onExtraListLoadedListener);
    }


}
