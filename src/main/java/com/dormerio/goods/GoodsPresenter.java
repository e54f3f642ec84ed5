/*
 * Drives the goods search list. refresh loads the current page and replaces the list, and loadMore
 * loads a page and appends it. Both go through GoodsModel, which reads the page and keyword from
 * this presenter. Requests use the LOADING request tip and the EMPTY response operation handed to
 * the base presenter.
 */
package com.dormerio.goods;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class GoodsPresenter extends ExtraListBasePresenter implements IGoodsContract.Presenter {

    public GoodsPresenter(IGoodsContract.View view) {
        super(view);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        //请求时的状态：加载
        return APIReqTipEnum.LOADING;
    }

    @Override
    public IBaseModel createModel() {
        return createGoodsModel();
    }

    /**
     * Builds a new GoodsModel each call, tied to this presenter so it can read the page and
     * keyword.
     */
    public IGoodsContract.Model createGoodsModel() {
        return new GoodsModel(this);
    }

    @Override
    public void refresh() {
        ((IGoodsContract.Model) (model)).loadGoods(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean rp) {
                setList(rp.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        // Unlike refresh, load more first clears the auto-loading flag; ChannelPresenter.loadMore has
        // no such step.
        setAutoLoading(false);
        ((IGoodsContract.Model) (model)).loadGoods(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean rp) {
                appendList(rp.getData().getList());
            }
        });
    }

    /**
     * Unlike refresh and loadMore, this neither sets nor appends the list; the caller's listener
     * decides what to do with the GoodsBean.
     */
    @Override
    public void loadGoods(OnExtraLoadedListener<GoodsBean> listener) {
        ((IGoodsContract.Model) (model)).loadGoods(listener);
    }
}
