/*
 * Fills the Tlj list from pages of goods. refresh replaces the list with the page the model
 * returns, and loadMore appends the next one. Both go through TljModel, which builds its request
 * from this presenter's keyword and page. Both expect the response data to be a PageData whose
 * list holds the items.
 */
package com.dormerio.goods.tlj;

import com.base.bean.BaseBean;
import com.base.bean.PageData;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.util.LogUtil;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class TljPresenter extends ExtraListBasePresenter implements ITljContract.Presenter {

    public TljPresenter(ITljContract.View view) {
        super(view);
    }

    @Override
    public ITljContract.Model createModel() {
        // The model keeps this presenter so it can read the keyword and page for each request.
        return new TljModel(this);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    public void refresh() {
        LogUtil.info(tag, "onRefresh==");
        ((ITljContract.Model) model).loadGoods(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean baseBean) {
                // The response's data must be a PageData, or the cast below throws.
                showRefreshedItems(baseBean);
            }

            public void showRefreshedItems(GoodsBean goodsInfoBeanBean) {
                // setList replaces the items already shown, unlike appendList in loadMore.
                setList(((PageData) goodsInfoBeanBean.getData()).getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((ITljContract.Model) model).loadGoods(new OnExtraListLoadedListener<GoodsBean>(this) {
            // Same cast rule as in refresh: data holding a PageData.
            @Override
            public void onLoaded(GoodsBean baseBean) {
                showRefreshedItems(baseBean);
            }

            public void showRefreshedItems(GoodsBean goodsInfoBeanBean) {
                // The items from this page are added after those already shown.
                appendList(((PageData) goodsInfoBeanBean.getData()).getList());
            }
        });
    }
}
