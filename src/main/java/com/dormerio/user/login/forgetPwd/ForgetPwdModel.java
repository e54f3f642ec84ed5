/*
 * Sends the two forgot-password requests through the shared ApiClient. Each request is built by
 * ApiRequests and shown with a loading tip tied to the presenter. Each reply goes straight to the
 * listener the presenter supplies.
 */
package com.dormerio.user.login.forgetPwd;

import com.base.enumerate.APIReqTipEnum;
import com.base.model.BaseModel;
import com.base.device.ApiClient;
import com.base.request.OnLoadedListener;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.UserBean;

public class ForgetPwdModel extends BaseModel<IForgetPwdContract.Presenter> implements IForgetPwdContract.Model {

    public ForgetPwdModel(IForgetPwdContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void resetPassword(String phone, String code, String password, OnLoadedListener<UserBean> listener) {
        ApiClient.getInstance().requestWithTip(ApiRequests.forgetPassword(phone, code, password), presenter, APIReqTipEnum.LOADING).subscribe(listener);
    }

    @Override
    public void requestCode(String phone, OnLoadedListener<UserBean> listener) {
        // The code request is also read as a UserBean, the same type the reset request uses.
        ApiClient.getInstance().requestWithTip(ApiRequests.sendForgetPwdCode(phone), presenter, APIReqTipEnum.LOADING).subscribe(listener);
    }
}
