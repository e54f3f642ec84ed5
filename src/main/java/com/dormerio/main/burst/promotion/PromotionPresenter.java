/*
 * Presents the promotion list: its PromotionModel fetches pages filtered by the type stored with
 * setState. Requests show a loading tip, and failures use EMPTY mode. Refresh logs the call and
 * the whole response as JSON before handing rows to setList, while loadMore appends rows to
 * getList.
 */
package com.dormerio.main.burst.promotion;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.BurstBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class PromotionPresenter extends ExtraListBasePresenter implements IPromotionContract.Presenter {

    @Override
    public IBaseModel createModel() {
        // newModel gives the model this presenter, which the model reads for page and state and
        // also passes to requestWithPresenter.
        return newModel();
    }

    public PromotionPresenter(IPromotionContract.View view) {
        super(view);
    }

    public IPromotionContract.Model newModel() {
        return new PromotionModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        // EMPTY mode lets a failed load fall back to the fragment's empty title rather than a
        // toast.
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void refresh() {
        LogUtil.info(tag , "onRefresh");
        ((IPromotionContract.Model) model).fetchList(new OnExtraListLoadedListener<BurstBean>(this) {
            @Override
            public void onLoaded(BurstBean goodsBean) {
                // The full response is serialized to JSON for the log on each refresh, so this
                // cost grows with the number of rows returned.
                LogUtil.info(tag , "goodsBean:" + JsonUtil.toJson(goodsBean));
                PromotionPresenter.this.setList(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IPromotionContract.Model) model).fetchList(new OnExtraListLoadedListener<BurstBean>(this) {
            @Override
            public void onLoaded(BurstBean goodsBean) {
                // loadMore adds rows straight into getList(), skipping setList and the logging
                // done on refresh.
                PromotionPresenter.this.getList().addAll(goodsBean.getData().getList());
            }
        });
    }
}
