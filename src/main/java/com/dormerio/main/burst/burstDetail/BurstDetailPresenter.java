/*
 * Drives a burst detail screen. It builds its model, loads the burst list for refresh and paging,
 * and submits user content. Refresh hands the response's rows to setList and its whole data object
 * to the view's showData, while loadMore passes rows to appendList. loadDetail sends content
 * through the model's submitBurstAction and, only on a successful reply, builds a local
 * BurstDetailInfo so the view can show the new entry.
 */
package com.dormerio.main.burst.burstDetail;

import com.base.bean.SimpleBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.BurstDetailBean;
import com.dormerio.common.bean.BurstDetailInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class BurstDetailPresenter extends ExtraListBasePresenter implements IBurstDetailContract.Presenter {

    @Override
    public IBaseModel createModel() {
        // createModel delegates to newModel, so the model is a BurstDetailModel bound to this
        // presenter.
        return newModel();
    }

    public BurstDetailPresenter(IBurstDetailContract.View view) {
        super(view);
    }

    public IBurstDetailContract.Model newModel() {
        return new BurstDetailModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        // Failed responses are reported with a toast here, whereas the good-thing and promotion
        // presenters use EMPTY.
        return APIRespOperEnum.TOAST;
    }

    @Override
    public void refresh() {
        ((IBurstDetailContract.Model) model).loadBurstList(new OnExtraListLoadedListener<BurstDetailBean>(this) {
            @Override
            public void onLoaded(BurstDetailBean simpleBean) {
                // Refresh replaces the list with the first page and also passes the whole data
                // object to the view. loadMore below only appends rows.
                BurstDetailPresenter.this.setList(simpleBean.getData().getList());
                ((IBurstDetailContract.View) BurstDetailPresenter.this.view).showData(simpleBean.getData());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IBurstDetailContract.Model) model).loadBurstList(new OnExtraListLoadedListener<BurstDetailBean>(this) {
            @Override
            public void onLoaded(BurstDetailBean simpleBean) {
                BurstDetailPresenter.this.appendList(simpleBean.getData().getList());
            }
        });
    }

    @Override
    public void loadDetail(String content) {
        ((IBurstDetailContract.Model) model).submitBurstAction(content, new OnExtraLoadedListener<SimpleBean>(this) {
            @Override
            public void onLoaded(SimpleBean simpleBean) {
                // A reply that is not successful shows nothing to the view from this listener.
                if(simpleBean.isSuccess()) {
                    BurstDetailInfo detailInfo = new BurstDetailInfo();
                    // The entry shown pairs the submitted text with the name stored in UserPrefs,
                    // not data returned by the server.
                    detailInfo.setContent(content);
                    detailInfo.setNick(UserPrefs.getInstance().getUserName());
                    ((IBurstDetailContract.View) BurstDetailPresenter.this.view).showInfo(detailInfo);
                }
            }
        });
    }
}
