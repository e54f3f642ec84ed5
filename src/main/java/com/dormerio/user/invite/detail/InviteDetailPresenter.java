/*
 * Drives the invite detail list. It makes an InviteDetailModel bound to itself and asks it for a
 * page. A refresh replaces the list with the result and loadMore appends to it. The model reads
 * the page and tab state back from this presenter, so those must be set before each call.
 */
package com.dormerio.user.invite.detail;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.InviteDetailBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class InviteDetailPresenter extends ExtraListBasePresenter implements IInviteDetailContract.Presenter {

    /**
     * The base presenter gets its model here, so the model is always an InviteDetailModel, which
     * the casts below depend on.
     */
    public IBaseModel createBaseModel() {
        return createModel();
    }

    public InviteDetailPresenter(IInviteDetailContract.View view) {
        super(view);
    }

    public IInviteDetailContract.Model createModel() {
        return new InviteDetailModel(this);
    }


    @Override
    protected APIReqTipEnum configReqTip() {
        // Requests show a loading tip while in flight.
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        // The EMPTY response handling is used for request results.
        return APIRespOperEnum.EMPTY;
    }


    @Override
    public void refresh() {
        ((IInviteDetailContract.Model) model).loadDetail(new OnExtraListLoadedListener<InviteDetailBean>(this) {
            @Override
            public void onLoaded(InviteDetailBean baseBean) {
                handleInviteDetailBean(baseBean);
            }

            public void handleInviteDetailBean(InviteDetailBean baseBean) {
                // Replaces the shown rows with the list from the response data.
                InviteDetailPresenter.this.setList(baseBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IInviteDetailContract.Model) model).loadDetail(new OnExtraListLoadedListener<InviteDetailBean>(this) {
            @Override
            public void onLoaded(InviteDetailBean baseBean) {
                handleInviteDetailBean(baseBean);
            }

            public void handleInviteDetailBean(InviteDetailBean baseBean) {
                // Adds the new page after the rows already shown, unlike refresh, which replaces
                // them.
                InviteDetailPresenter.this.appendList(baseBean.getData().getList());
            }
        });
    }
}
