/*
 * Drives the track list. refresh and loadMore both ask TrackModel for the page the presenter
 * currently holds. refresh replaces the rows with the result, while loadMore appends the result to
 * them. Requests are configured with a LOADING tip and the EMPTY response mode.
 */
package com.dormerio.user.track;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class TrackPresenter extends ExtraListBasePresenter implements ITrackContract.Presenter {

    public TrackPresenter(ITrackContract.View view) {
        super(view);
    }

    @Override
    public ITrackContract.Model createModel() {
        return new TrackModel(this);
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
        ((ITrackContract.Model)model).loadTrackList(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean baseBean) {
                // Both callbacks take the list from the response's data object.
                handleResult(baseBean);
            }

            public void handleResult(GoodsBean goodsBean){
                // Replaces all current rows with this page.
                setList(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((ITrackContract.Model)model).loadTrackList(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean baseBean) {
                handleResult(baseBean);
            }

            public void handleResult(GoodsBean goodsBean){
                // Adds this page after the rows already shown.
                appendList(goodsBean.getData().getList());
            }
        });
    }
}
