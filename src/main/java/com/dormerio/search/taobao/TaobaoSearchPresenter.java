package com.dormerio.search.taobao;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraHighRebateListBasePresenter;

/**
 * Builds on the high-rebate list presenter, and loads goods by overriding loadListAfterRebate
 * rather than refresh or loadMore.
 */
public class TaobaoSearchPresenter extends ExtraHighRebateListBasePresenter implements ISearchTaobaoContract.Presenter{

    public TaobaoSearchPresenter(ISearchTaobaoContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        return init();
    }

    public ISearchTaobaoContract.Model init() {
        return new TaobaoSearchModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        // Requests show a loading tip, and an empty response gets the EMPTY handling.
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    /**
     * Each call starts a new request. The flag then picks the path: true hides the loading
     * indicator and goes to setList, false goes to appendList.
     */
    @Override
    public void loadListAfterRebate(boolean isRefresh) {
        ((ISearchTaobaoContract.Model) model).loadGoods(new OnExtraListLoadedListener<GoodsBean>(
                this) {
            @Override
            public void onLoaded(GoodsBean bean) {
                // The whole response is logged as JSON on every load.
                LogUtil.info(tag, "goodsBean:" + JsonUtil.toJson(bean));

                if (isRefresh) {
                    ((ISearchTaobaoContract.View) view).getExtraBaseActivity().hideLoading();
                    setList(bean.getData().getList());
                } else {
                    appendList(bean.getData().getList());
                }
            }

        });
    }
}
