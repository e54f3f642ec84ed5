/*
 * Drives the sign-in screen: refresh and loadMore fetch the sign-in status list through
 * SignInModel, and signIn first fetches a server timestamp, then sends the sign-in action with it
 * and shows the result on the view. The model comes from createModel, and the list helpers setList
 * and appendList come from ExtraListBasePresenter.
 */
package com.dormerio.signIn;

import com.base.bean.BaseBean;
import com.base.device.ApiClient;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.SignInActionBean;
import com.dormerio.common.bean.SignInStatusBean;
import com.dormerio.common.bean.TimestampBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class SignInPresenter extends ExtraListBasePresenter implements ISignInContract.Presenter {

    @Override
    public IBaseModel createModel() {
        // Goes through createSignInModel, so loadStatus and doAction are reached by casting the
        // inherited model field to ISignInContract.Model.
        return createSignInModel();
    }

    public SignInPresenter(ISignInContract.View view) {
        super(view);
    }

    public ISignInContract.Model createSignInModel() {
        return new SignInModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    public APIRespOperEnum getRespOper() {
        return APIRespOperEnum.NONE;
    }

    /**
     * Sets the page's list through setList and also passes the whole status data to the view.
     */
    @Override
    public void refresh() {
        ((ISignInContract.Model) model).loadStatus(new OnExtraListLoadedListener<SignInStatusBean>(this){

            @Override
            public void onLoaded(SignInStatusBean bean) {
                LogUtil.info(tag, "loadSuccessOper bean:" + JsonUtil.toJson(bean));
                // Replaces rather than appends, so a refresh drops whatever rows earlier pages
                // added.
                setList(bean.getData().getList());

                ((ISignInContract.View) SignInPresenter.this.view).showStatus(bean.getData());
            }
        });
    }

    /**
     * Only adds to the list through appendList; the status view is not touched here.
     */
    @Override
    public void loadMore() {
        ((ISignInContract.Model) model).loadStatus(new OnExtraListLoadedListener<SignInStatusBean>(this){

            @Override
            public void onLoaded(SignInStatusBean bean) {
                appendList(bean.getData().getList());
            }
        });
    }

    @Override
    public void signIn() {
        // Checked before any request: without a network the user gets a toast and neither request
        // is sent.
        if (!ScreenUtils.isNetworkAvailable()) {
            ToastUtil.showResText(R.string.bad_network);
            return;
        }

        LogUtil.info(tag, "sign in action");
        // Two chained requests: the timestamp response must succeed before doAction runs, because
        // the action request is built from the returned timestamp.
        ApiClient.getInstance()
                .requestWithPresenter(ApiRequests.timestamp(), this)
                .subscribe(new GsonSubscriber<TimestampBean>() {
                    @Override
                    public void onSuccess(TimestampBean bean) {
                        if (bean.isSuccess()) {
                            ((ISignInContract.Model) SignInPresenter.this.model).doAction(bean.getData().getTimeStamp(),
                                    new OnExtraListLoadedListener<SignInActionBean>(SignInPresenter.this) {
                                @Override
                                public void onLoaded(SignInActionBean bean1) {
                                    LogUtil.info(tag, "loadSuccessOper signin action bean:" + JsonUtil.toJson(bean1));
                                    ((ISignInContract.View) SignInPresenter.this.view).showSignInResult(bean1);
                                }
                            });
                        } else {
                            // The server answered but flagged failure; its own error message is
                            // shown and no sign-in action is sent.
                            ToastUtil.show(bean.getError_message());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A transport failure on the timestamp request is reported as a bad
                        // network, the same text as the offline check above.
                        ToastUtil.showResText(R.string.bad_network);
                    }
                });
    }

    /**
     * Item taps do nothing on this screen.
     */
    public void onItemClick(int position) {}

}
