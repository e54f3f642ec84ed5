/*
 * Issues the two bind-phone network calls through ApiClient, with a loading tip tied to the
 * presenter. Each result goes to the listener the presenter supplies.
 */
package com.dormerio.user.login.bindPhone;

import com.base.device.ApiClient;
import com.base.enumerate.APIReqTipEnum;
import com.base.model.BaseModel;
import com.base.request.OnLoadedListener;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.UserBean;

public class BindPhoneModel extends BaseModel<IBindPhoneContract.Presenter> implements IBindPhoneContract.Model {
    public BindPhoneModel(IBindPhoneContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void requestCode(String mobile, OnLoadedListener<UserBean> onLoadedListener) {
        ApiClient.getInstance().requestWithTip(ApiRequests.sendBindPhoneCode(mobile), presenter, APIReqTipEnum.LOADING).subscribe(onLoadedListener);
    }

    @Override
    public void bindPhone(String mobile, String code, String password, OnLoadedListener<UserBean> onLoadedListener) {
        // The bind request is built from mobile, code and password by ApiRequests, and its
        // response is read as a UserBean, just like the code request.
        ApiClient.getInstance().requestWithTip(ApiRequests.thirdLoginTaobao(mobile, code, password), presenter, APIReqTipEnum.LOADING).subscribe(onLoadedListener);
    }
}
