/*
 * Model side of the sign-in screen: each method builds a request from ApiRequests, runs it through
 * ApiClient bound to the presenter, and hands the parsed response to the listener the presenter
 * supplies.
 */
package com.dormerio.signIn;

import com.base.device.ApiClient;
import com.base.model.BaseModel;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.SignInActionBean;
import com.dormerio.common.bean.SignInStatusBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

public class SignInModel extends BaseModel<ISignInContract.Presenter> implements ISignInContract.Model {

    public SignInModel(ISignInContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadStatus(OnExtraListLoadedListener<SignInStatusBean> listener) {
        // The page is pulled from the presenter on every call rather than passed in, so whatever
        // page the presenter reports at that moment is the one requested.
        int page = presenter.getPage();
        ApiClient.getInstance()
                .requestWithPresenter(ApiRequests.signInStatus(page), presenter)
                .subscribe(listener);
    }

    @Override
    public void doAction(String timeStamp, OnExtraLoadedListener<SignInActionBean> listener) {
        ApiClient.getInstance()
                .requestWithPresenter(ApiRequests.signInAction(timeStamp), presenter)
                .subscribe(listener);
    }

}
