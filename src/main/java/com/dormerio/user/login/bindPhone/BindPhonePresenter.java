/*
 * Sits between the bind-phone screen and BindPhoneModel, forwarding requestCode and bindPhone to
 * the model and reacting to the loaded UserBean. A successful code request starts the view's
 * countdown. A successful bind stores any returned user info and finishes the view. On failure
 * these callbacks do nothing beyond the base handling chosen by configRespOper.
 */
package com.dormerio.user.login.bindPhone;

import com.base.enumerate.APIRespOperEnum;
import com.base.presenter.BasePresenter;
import com.base.request.OnLoadedListener;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.helper.UserPrefs;

public class BindPhonePresenter extends BasePresenter implements IBindPhoneContract.Presenter {

    public BindPhonePresenter(IBindPhoneContract.View view) {
        super(view);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.TOAST;
    }

    @Override
    public IBindPhoneContract.Model createModel() {
        return new BindPhoneModel(this);
    }


    @Override
    public void requestCode(String mobile) {
        ((IBindPhoneContract.Model) model).requestCode(mobile, new OnLoadedListener<UserBean>(this) {
            @Override
            public void onLoaded(UserBean baseBean) {
                // A failed response leaves the code button as it is, with no countdown.
                if(baseBean.isSuccess()){
                    ((IBindPhoneContract.View)view).startCountdown();
                }
            }
        });
    }

    @Override
    public void bindPhone(String mobile,String code, String password) {
        ((IBindPhoneContract.Model) model).bindPhone(mobile, code, password, new OnLoadedListener<UserBean>(this) {
            @Override
            public void onLoaded(UserBean bean) {
                // User info is saved only when present, but the screen is finished after any
                // successful bind, even when there is no info to store.
                if(bean.isSuccess()){
                    UserInfo userInfo = bean.getData().getInfo();
                    if (userInfo != null) {
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }
                    ((IBindPhoneContract.View)view).finish();
                }

            }
        });
    }
}
