/*
 * Connects the forgot-password screen to its model. It builds a ForgetPwdModel bound to itself,
 * forwards each request, and acts only on replies whose isSuccess is true: it saves the user state
 * and closes the screen, or starts the SMS countdown. Failed replies reach no code in this class.
 */
package com.dormerio.user.login.forgetPwd;

import com.base.enumerate.APIRespOperEnum;
import com.base.presenter.BasePresenter;
import com.base.request.OnLoadedListener;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.event.NameEvent;
import com.dormerio.common.helper.UserPrefs;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdPresenter extends BasePresenter implements IForgetPwdContract.Presenter {

    public ForgetPwdPresenter(IForgetPwdContract.View view) {
        super(view);
    }

    @Override
    public IForgetPwdContract.Model createModel() {
        return new ForgetPwdModel(this);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        // Returns TOAST as the response-handling mode for the base presenter.
        return APIRespOperEnum.TOAST;
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        ((IForgetPwdContract.Model) model).resetPassword(phone, code, password, new OnLoadedListener<UserBean>(this) {
            @Override
            public void onLoaded(UserBean bean) {
                if (bean.isSuccess()) {
                    UserInfo userInfo = bean.getData().getInfo();
                    // User info is saved only when the reply carries it. The login-type and
                    // last-login fields below are written either way.
                    if (userInfo != null) {
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }
                    UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.PHONE.getCode());
                    // The last-login name and phone are copied from whatever UserPrefs holds at
                    // this point, which is after the optional save above.
                    UserPrefs.getInstance().setLastLoginUserName(UserPrefs.getInstance().getUserName());
                    UserPrefs.getInstance().setLastLoginPhone(UserPrefs.getInstance().getPhone());
                    // The NameEvent goes to the default EventBus before the view closes.
                    EventBus.getDefault().post(new NameEvent(""));

                    ((IForgetPwdContract.View) ForgetPwdPresenter.this.view).onResetSuccess();
                }
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        ((IForgetPwdContract.Model) model).requestCode(phone, new OnLoadedListener<UserBean>(this) {
            @Override
            public void onLoaded(UserBean bean) {
                // The countdown starts only on success, so after a failed send the code button
                // stays as it was.
                if (bean.isSuccess()) {
                    ((IForgetPwdContract.View) ForgetPwdPresenter.this.view).startCountdown();
                }
            }
        });
    }
}
