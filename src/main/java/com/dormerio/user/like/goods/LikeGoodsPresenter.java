/*
 * Loads the liked-products list for the view through LikeGoodsModel. refresh replaces the shown
 * list with the returned page and loadMore appends it; both delegate to the same model call, which
 * takes the page number from this presenter. Requests use the LOADING tip setting, and responses
 * use the EMPTY operation setting configured below.
 */
package com.dormerio.user.like.goods;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

/**
 * 喜欢宝贝Presenter
 */
public class LikeGoodsPresenter extends ExtraListBasePresenter implements ILikeGoodsContract.Presenter {

    public LikeGoodsPresenter(ILikeGoodsContract.View contract) {
        super(contract);
    }

    @Override
    public ILikeGoodsContract.Model createModel() {
        return new LikeGoodsModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void refresh() {
        ((ILikeGoodsContract.Model) model).loadGoodsList(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean response) {
                onGoodsLoaded(response);
            }

            public void onGoodsLoaded(GoodsBean response){
                // Replaces the view's whole list with this page's items, as a refresh should.
                setList(response.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((ILikeGoodsContract.Model) model).loadGoodsList(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean response) {
                onGoodsLoaded(response);
            }

            public void onGoodsLoaded(GoodsBean response){
                // Appends this page's items after those already shown instead of replacing them.
                appendList(response.getData().getList());
            }
        });
    }
}
