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
        // Page and keyword come from the presenter. The other filters come from the shared
        // SearchKeywordHelper instance, so filters set elsewhere apply here too.
        int page = presenter.getPage();
        String keyword = presenter.getKeyword();
        String categoryId = SearchKeywordHelper.getInstance().getCategoryId();
        String brand = SearchKeywordHelper.getInstance().getBrand();
        String sort_type = SearchKeywordHelper.getInstance().getSortType();
        String hint = SearchKeywordHelper.getInstance().getKeyword();
        // Only this search sends the helper's search param, placed after the keyword in the
        // request arguments.
        String searchParam = SearchKeywordHelper.getInstance().getSearchParam();

        ApiClient.getInstance().requestWithPresenter(ApiRequests.searchCommodityFiltered(page, keyword, searchParam, hint, categoryId, brand, sort_type), presenter).subscribe(onExtraListLoadedListener);
    }


}
