/*
 * Runs paged loading of search results for its view. createModel gives it its model, and refresh
 * and loadMore each call loadGoods on that model. refresh replaces the list through setList and
 * hides the activity's loading indicator, while loadMore only appends through appendList. The
 * model reads page and keyword from this presenter, so whatever values it holds at call time
 * decide the request.
 */
package com.dormerio.search.pdd;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.util.LogUtil;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class PddSearchPresenter extends ExtraListBasePresenter implements ISearchPddContract.Presenter {

    public PddSearchPresenter(ISearchPddContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        // Returns a new model bound to this presenter, so the model can read its page and keyword.
        return buildModel();
    }

    public ISearchPddContract.Model buildModel() {
        return new PddSearchModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        // The base presenter shows a loading tip while a request runs.
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        // The base presenter uses the EMPTY response operation for results.
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void refresh() {
        // Logging is done only on refresh, not on loadMore.
        LogUtil.info(tag, "onRefresh=====");

        ((ISearchPddContract.Model) model).loadGoods(new OnExtraListLoadedListener<GoodsBean>(
                this) {
            @Override
            public void onLoaded(GoodsBean goodsBean) {
                // The refresh path hides the activity's loading indicator after handing the list
                // to setList.
                setList(goodsBean.getData().getList());

                ((ISearchPddContract.View) view).getExtraBaseActivity().hideLoading();
            }
        });
    }

    @Override
    public void loadMore() {
        ((ISearchPddContract.Model) model).loadGoods(new OnExtraListLoadedListener<GoodsBean>(
                this) {
            @Override
            public void onLoaded(GoodsBean goodsBean) {
                // The load-more path goes to appendList and leaves the loading indicator alone.
                appendList(goodsBean.getData().getList());
            }
        });
    }
}
