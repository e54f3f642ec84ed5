package com.dormerio.user.login.register;

import com.base.http.HttpManager;
import com.base.enumerate.APIReqTipEnum;
import com.base.interfaces.IBasePresenter;
import com.base.model.BaseModel;
import com.base.request.OnLoadedListener;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.UserBean;

/**
 * Both requests use the LOADING tip and hand the parsed UserBean to the listener.
 */
public class RegisterModel extends BaseModel implements IRegisterContract.IRegisterModel {

    public RegisterModel(IBasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void register(String phone, String code, String password, OnLoadedListener<UserBean> listener) {
        HttpManager.getInstance().request(ApiRequests.register(phone, code, password), this.presenter, APIReqTipEnum.LOADING)
                .setOnLoadedListener(listener);
    }

    @Override
    public void sendCode(String phone, OnLoadedListener<UserBean> listener) {
        // The code reply is also read as a UserBean; callers use only its flag and message.
        HttpManager.getInstance().request(ApiRequests.sendRegisterCode(phone), this.presenter, APIReqTipEnum.LOADING)
                .setOnLoadedListener(listener);
    }
}
