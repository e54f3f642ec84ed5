/*
 * Loads the liked-burst list for the view through LikeBurstModel. refresh replaces the shown list
 * with the returned page and loadMore appends it; both delegate to the same model call, which
 * takes the page number from this presenter. Requests use the LOADING tip setting, and responses
 * use the EMPTY operation setting configured below.
 */
package com.dormerio.user.like.burst;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.dormerio.common.bean.BurstBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

/**
 * 喜欢爆料Presenter
 */
public class LikeBurstPresenter extends ExtraListBasePresenter implements ILikeBurstContract.Presenter {

    public LikeBurstPresenter(ILikeBurstContract.View contract) {
        super(contract);
    }

    @Override
    public ILikeBurstContract.Model createModel() {
        return new LikeBurstModel(this);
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
        ((ILikeBurstContract.Model) model).loadBurstList(new OnExtraListLoadedListener<BurstBean>(this) {
            @Override
            public void onLoaded(BurstBean response) {
                onBurstLoaded(response);
            }

            public void onBurstLoaded(BurstBean response){
                // Replaces the view's whole list with this page's items, as a refresh should.
                setList(response.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((ILikeBurstContract.Model) model).loadBurstList(new OnExtraListLoadedListener<BurstBean>(this) {
            @Override
            public void onLoaded(BurstBean response) {
                onBurstLoaded(response);
            }

            public void onBurstLoaded(BurstBean response){
                // Appends this page's items after those already shown instead of replacing them.
                appendList(response.getData().getList());
            }
        });
    }
}
