/*
 * Sends the register and send-code requests for the presenter. Each method builds its request with
 * ApiRequests, runs it through the shared ApiClient with the LOADING tip tied to the presenter,
 * and subscribes the caller's listener to the reply.
 */
package com.dormerio.user.login.register;

import com.base.device.ApiClient;
import com.base.enumerate.APIReqTipEnum;
import com.base.interfaces.IBasePresenter;
import com.base.model.BaseModel;
import com.base.request.OnLoadedListener;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.UserBean;

public class RegisterModel extends BaseModel implements IRegisterContract.IRegisterModel {

    public RegisterModel(IBasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void register(String phone, String code, String password, OnLoadedListener<UserBean> listener) {
        // No result handling happens here; the presenter's listener decides what the reply means.
        ApiClient.getInstance().requestWithTip(ApiRequests.register(phone, code, password), this.presenter, APIReqTipEnum.LOADING)
                .subscribe(listener);
    }

    @Override
    public void sendCode(String phone, OnLoadedListener<UserBean> listener) {
        ApiClient.getInstance().requestWithTip(ApiRequests.sendRegisterCode(phone), this.presenter, APIReqTipEnum.LOADING)
                .subscribe(listener);
    }
}
